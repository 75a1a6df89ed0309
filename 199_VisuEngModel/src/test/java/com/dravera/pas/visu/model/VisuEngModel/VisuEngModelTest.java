/*
 * Tests the Visu engineering model: a Visu resource and its program survive an XMI save and
 * reload, and setting the program name also sets its name, display name and interface name. A
 * further test checks that the edit plug-in finds labels and icons, including ones supplied by its
 * delegate plug-ins. Each load uses a fresh resource set, so values come from the file and not
 * from objects still in memory.
 */
package com.dravera.pas.visu.model.VisuEngModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.visu.model.provider.VisuEditPlugin;

import java.io.File;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VisuEngModelTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Maps every file extension to XMI and registers both packages by namespace URI, so loading
	 * resolves them without a running platform.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(VisuEngModelPackage.eNS_URI, VisuEngModelPackage.eINSTANCE);
		set.getPackageRegistry().put(InterfaceModelPackage.eNS_URI, InterfaceModelPackage.eINSTANCE);
		return set;
	}

	/** A device's visu entry as the config provider creates it, with a deployed program. */
	@Test
	public void visuResourceWithItsProgramSavesAndReloads() throws Exception {
		VisuResource resource = VisuEngModelFactory.eINSTANCE.createVisuResource();
		resource.setAspectID(7);
		resource.setInterfaceName("Visu Resource");
		resource.setDisplayName("Visu Resource");
		VisuProgram program = VisuEngModelFactory.eINSTANCE.createVisuProgram();
		program.setProgramName("Panel1");
		program.setProgramPath("visu/panel1.json");
		program.setComment("line 3");
		// The visuProgram reference is not a containment, so the program is added to children to
		// be written into the same file; the reference then points at it.
		resource.getChildren().add(program);
		resource.setVisuProgram(program);

		File file = new File(tmp.getRoot(), "device.visu");
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		out.getContents().add(resource);
		out.save(Collections.emptyMap());

		// A new resource set, so nothing is shared with the one used for saving.
		VisuResource loaded = (VisuResource) resourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true)
				.getContents().get(0);
		assertEquals(7, loaded.getAspectID());
		assertEquals("Visu Resource", loaded.getDisplayName());
		VisuProgram loadedProgram = loaded.getVisuProgram();
		// After reload, the reference must resolve to the very object loaded as the first child.
		assertSame(loaded.getChildren().get(0), loadedProgram);
		assertEquals("visu/panel1.json", loadedProgram.getProgramPath());
		assertEquals("line 3", loadedProgram.getComment());
		// The interface name was never set directly; it is expected to follow the program name.
		assertEquals("Panel1", loadedProgram.getInterfaceName());
	}

	/** The program name is the name the program shows everywhere: tree, interface model and display. */
	@Test
	public void programNameSetsNameInterfaceNameAndDisplayName() {
		VisuProgram program = VisuEngModelFactory.eINSTANCE.createVisuProgram();
		// The name is set through reflective eSet rather than the setter, and is still expected to
		// spread to the other names.
		program.eSet(VisuEngModelPackage.Literals.VISU_PROGRAM__PROGRAM_NAME, "P2");
		assertEquals("P2", program.getName());
		assertEquals("P2", program.getDisplayName());
		assertEquals("P2", program.eGet(InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME));
		// On VisuResource, interfaceName sits at feature id 12, right after ChildSideOfReference's
		// ids 0 to 11.
		assertEquals(12, VisuEngModelPackage.Literals.VISU_RESOURCE.getFeatureID(
				InterfaceModelPackage.Literals.IM_INTERFACE__INTERFACE_NAME));
		// The same value, read through the IMInterface type.
		IMInterface asInterface = program;
		assertEquals("P2", asInterface.getInterfaceName());
	}

	/** The visu item providers read labels and icons through this plug-in. */
	@Test
	public void editPluginServesTheVisuLabelsAndIcons() {
		assertEquals("Visu Resource", VisuEditPlugin.INSTANCE.getString("_UI_VisuResource_type"));
		// This key belongs to the interface model; it is expected to resolve through the delegate
		// locators passed to the plug-in's constructor.
		assertEquals("Interface Name", VisuEditPlugin.INSTANCE.getString("_UI_IMInterface_interfaceName_feature"));
		// One image key has no extension and one ends in .png; both are expected to be found.
		assertNotNull(VisuEditPlugin.INSTANCE.getImage("full/obj16/VisuProgram"));
		assertNotNull(VisuEditPlugin.INSTANCE.getImage("full/obj16/VisuResourceNotSupported.png"));
	}
}
