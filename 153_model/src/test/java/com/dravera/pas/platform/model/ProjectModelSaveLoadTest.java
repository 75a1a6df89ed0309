/*
 * Checks that a project tree built with the generated factory survives a save and reload through
 * EMF's XMI resource. It also checks that a project's child lookups and shallow copy behave as
 * expected. Each resource set maps every extension to the XMI factory and registers the framework
 * package, so loading can resolve the namespace. The first test compares attributes, child
 * positions and the licenser reference after the reload. The second test builds a three-level tree
 * in memory only.
 */
package com.dravera.pas.platform.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.model.impl.FolderImpl;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The platform XMI resource of 117_core saves only inside the running platform (its save asks the
 * preferences service), so the model is saved here with EMF's XMI resource, which it extends.
 */
public class ProjectModelSaveLoadTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final FrameworkFactory FACTORY = FrameworkFactory.eINSTANCE;

	/**
	 * A fresh set on each call means the reload cannot hand back the objects still held by the set
	 * that saved them.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// The "*" key matches any extension, so the .xmi file name needs no entry of its own.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// Without this entry the loader could not find the package by its namespace URI when it
		// reads the file.
		set.getPackageRegistry().put(FrameworkPackage.eNS_URI, FrameworkPackage.eINSTANCE);
		return set;
	}

	@Test
	public void projectSavesAndReloadsWithItsTreeAndLicenser() throws Exception {
		Project project = FACTORY.createProject();
		project.setName("Plant");
		project.setComment("line 3");
		project.setBuildOutputCRC("0A1B");
		project.setModifiedSinceLastBuild(true);
		Folder folder = FACTORY.createFolder();
		folder.setName("Programs");
		project.getChildren().add(folder);
		Component component = FACTORY.createComponent();
		component.setName("Press");
		folder.getChildren().add(component);
		ProjectProtection protection = FACTORY.createProjectProtection();
		protection.setAccessLevel(3);
		project.getChildren().add(protection);
		ProjectLicenser licenser = FACTORY.createProjectLicenser();
		PricedItem item = FACTORY.createPricedItem();
		item.setItemName("Block");
		item.setAmount(4);
		licenser.getPricedItemEntry().add(item);
		licenser.setPaid(2);
		project.setProjectLicenser(licenser);

		File file = new File(tmp.getRoot(), "plant.xmi");
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		// The licenser is only referenced by the project, so it is saved as a second root.
		out.getContents().add(project);
		out.getContents().add(licenser);
		out.save(Collections.emptyMap());

		// Loading through a second set yields new objects, which the assertions below compare with
		// the originals.
		Resource in = resourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true);
		Project loaded = (Project) in.getContents().get(0);
		// The loaded project is a different instance, yet its id is equal, so the id is written to
		// the file rather than made anew.
		assertNotSame(project, loaded);
		assertEquals(project.getId(), loaded.getId());
		assertEquals("Plant", loaded.getName());
		assertEquals("line 3", loaded.getComment());
		assertEquals("0A1B", loaded.getBuildOutputCRC());
		assertTrue(loaded.isModifiedSinceLastBuild());
		// The test never sets the object type, so this value comes from the model itself.
		assertEquals("Platform.Project", loaded.getObjectType());

		// Child order is kept: the folder was added first and the protection second, hence indexes
		// 0 and 1.
		Folder loadedFolder = (Folder) loaded.getChildren().get(0);
		assertEquals("Programs", loadedFolder.getName());
		assertEquals("Press", ((Component) loadedFolder.getChildren().get(0)).getName());
		assertEquals(3, ((ProjectProtection) loaded.getChildren().get(1)).getAccessLevel());

		ProjectLicenser loadedLicenser = loaded.getProjectLicenser();
		// The reference resolves to the instance loaded as the second root, not to a separate
		// copy.
		assertSame(in.getContents().get(1), loadedLicenser);
		// The cost of 4 is the amount of the only priced item. The due amount of 2 is that cost of
		// 4 minus the 2 already paid.
		assertEquals(4, loadedLicenser.getCost());
		assertEquals(2, loadedLicenser.getDue());
	}

	@Test
	public void childLookupsFindNestedObjects() {
		Project project = FACTORY.createProject();
		Folder outer = FACTORY.createFolder();
		Folder inner = FACTORY.createFolder();
		Application application = FACTORY.createApplication();
		project.getChildren().add(outer);
		outer.getChildren().add(inner);
		inner.getChildren().add(application);

		// By class or EClass simple name, as other parts ask for "GlobalVariables" and the like.
		assertSame(application, project.getChild("Application"));
		// The same lookup also accepts the implementation class name, and it descends through both
		// folder levels to reach the application.
		assertSame(application, project.getChild("ApplicationImpl"));
		assertSame(inner, project.getChild(FolderImpl.class, inner.getId()));
		// Both the class and the id must match: the application's id paired with FolderImpl finds
		// nothing.
		assertEquals(null, project.getChild(FolderImpl.class, application.getId()));
		List<?> folders = project.getAllChildren(Folder.class);
		// The outer and inner folders both count, so getAllChildren searches every level, not only
		// direct children.
		assertEquals(2, folders.size());

		inner.setName("Safety");
		// The copy keeps the name and id but leaves the children out. The original still holds its
		// one child, so copying moves nothing.
		PBaseObject copy = inner.createCopyWithoutChildren();
		assertEquals("Safety", ((Folder) copy).getName());
		assertEquals(inner.getId(), copy.getId());
		assertTrue(copy.getChildren().isEmpty());
		assertEquals(1, inner.getChildren().size());
	}
}
