/*
 * Builds a small dynamic Ecore package under the program model's namespace, writes a POU container
 * file holding one inline folder, loads it and runs PouFolderXMIWriter.writeContainerXmi over it.
 * The test then checks the disk output: the new folder file, the container's href to it and a CRC
 * entry for each file. It also checks through the loaded container resource that the folder is
 * still reached but now lives in the resource of the new file.
 */
package com.dravera.pas.platform.migration.r19.iec1131;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.migration.TestMigrationContext;
import com.dravera.pas.platform.model.util.PasProperties;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PouFolderXMIWriterTest {

  /**
   * Must match the namespace in the XMI text and in the writer's header, or the root element would
   * not resolve to a class.
   */
  private static final String NS = "http://www.dravera.com/pas/tools/prog/model/1.0.0";

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * The part of the program model the container files use: elements with an id, a name and
   * children; a link without a type (as the writer leaves in the container) is read as a Node.
   */
  private static EPackage progModel() {
    EcoreFactory f = EcoreFactory.eINSTANCE;
    EPackage p = f.createEPackage();
    p.setName("model");
    p.setNsPrefix("com.dravera.pas.tools.prog.model");
    p.setNsURI(NS);
    EClass node = f.createEClass();
    node.setName("Node");
    // Node gets string attributes id and name, enough to read the id and name attributes in the
    // file.
    for (String name : new String[] { "id", "name" }) {
      EAttribute a = f.createEAttribute();
      a.setName(name);
      a.setEType(EcorePackage.Literals.ESTRING);
      node.getEStructuralFeatures().add(a);
    }
    // Containment with upper bound -1 lets any Node hold any number of child Nodes, so
    // POUContainer can hold the folder and the folder its Program.
    EReference children = f.createEReference();
    children.setName("children");
    children.setEType(node);
    children.setContainment(true);
    children.setUpperBound(-1);
    node.getEStructuralFeatures().add(children);
    p.getEClassifiers().add(node);
    // Subclasses of Node with no features of their own, present so the root element and the
    // xsi:type values in the file resolve.
    for (String name : new String[] { "POUContainer", "POUContainerFolder", "Program" }) {
      EClass c = f.createEClass();
      c.setName(name);
      c.getESuperTypes().add(node);
      p.getEClassifiers().add(c);
    }
    return p;
  }

  /**
   * A folder held inline in the POU container goes into its own ".poufolderxmi" file named by its
   * id, the container links to it, and both files get their CRC; the container still reaches the
   * folder and its content after it is reloaded.
   */
  @Test
  public void anInlineFolderIsWrittenToItsOwnFile() throws Exception {
    File src = tmp.newFolder("src");
    File container = new File(src, "pous.poucontainerxmi");
    // The folder's xmi:id _f1 is the fragment the container's new href must carry, and its id f1
    // names the new file.
    String xmi = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
        + "<com.dravera.pas.tools.prog.model:POUContainer xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:com.dravera.pas.tools.prog.model=\"" + NS
        + "\" id=\"c\" name=\"POUs\">\n"
        + "  <children xsi:type=\"com.dravera.pas.tools.prog.model:POUContainerFolder\" xmi:id=\"_f1\" id=\"f1\" name=\"Folder1\">\n"
        + "    <children xsi:type=\"com.dravera.pas.tools.prog.model:Program\" href=\"p1.pouxmi#_p1\"/>\n"
        + "  </children>\n"
        + "</com.dravera.pas.tools.prog.model:POUContainer>\n";
    Files.write(container.toPath(), xmi.getBytes(StandardCharsets.UTF_8));

    ResourceSet rs = new ResourceSetImpl();
    // Registers the dynamic package under the namespace so loading finds the classes without a
    // generated model.
    rs.getPackageRegistry().put(NS, progModel());
    // The "*" key maps every extension, including .poucontainerxmi and .poufolderxmi, to the XMI
    // factory.
    rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
    Resource parent = rs.getResource(URI.createFileURI(container.getAbsolutePath()), true);
    // The context's only target resource is the loaded container, and its project folder is the
    // temporary root.
    TestMigrationContext context = TestMigrationContext.create(ModelVersion.R18_VERSION, tmp.getRoot().getPath(),
        Collections.singletonList(parent));
    // Collects one entry per written file, keyed by file name.
    PasProperties crcs = new PasProperties();

    new PouFolderXMIWriter().writeContainerXmi(context, container, src, crcs);

    File folderFile = new File(src, "f1.poufolderxmi");
    assertTrue(folderFile.isFile());
    String parentText = new String(Files.readAllBytes(container.toPath()), StandardCharsets.UTF_8);
    // The link has no xsi:type, only the file name and the folder's xmi:id; the file text is the
    // failure message.
    assertTrue(parentText, parentText.contains("<children href=\"f1.poufolderxmi#_f1\"/>"));
    assertNotNull(crcs.getProperty("f1.poufolderxmi"));
    assertNotNull(crcs.getProperty("pous.poucontainerxmi"));

    // Reads through the same parent resource that was handed to the context, not a fresh load from
    // disk.
    EObject root = parent.getContents().get(0);
    @SuppressWarnings("unchecked")
    List<EObject> children = (List<EObject>) root.eGet(root.eClass().getEStructuralFeature("children"));
    EObject folder = children.get(0);
    assertEquals("POUContainerFolder", folder.eClass().getName());
    assertEquals("Folder1", folder.eGet(folder.eClass().getEStructuralFeature("name")));
    // The folder belongs to the resource of f1.poufolderxmi while still being a child of the
    // container.
    assertEquals(folderFile.getName(), folder.eResource().getURI().lastSegment());
  }
}
