/*
 * Runs HwconfigDiagramEditorUtil.createDiagram against files in a temporary folder. The static
 * setup first supplies an extension registry and starts the EMF transaction and validation
 * plug-ins with proxy bundle contexts. Before each test, resource factories are registered for the
 * two file extensions. One test rereads both files in a fresh resource set and checks that the
 * diagram points at the model's root. The other expects null when the files cannot be written.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;

/**
 * The creation wizard's path: a new hardware configuration and its diagram, saved and read back (none when
 * they cannot be saved).
 */
public class HwconfigCreationTest {

	/**
	 * Gives each test a fresh folder that JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Public and static so the other test classes can call it; each step runs only if its part is
	 * not there yet.
	 */
	@BeforeClass
	public static void startEmfPlugins() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			// Installs a default registry provider only when none is present.
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
	}

	private static BundleContext context(String symbolicName) {
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@Before
	public void registerFactories() {
		// Touching eClass initialises the package before any resource is loaded.
		HwconfigPackage.eINSTANCE.eClass();
		// Maps both file extensions to the XMI factory, so save and load work without the editor
		// plug-in's registrations.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("hwconfig_semantic", new XMIResourceFactoryImpl());
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("hwconfig_notation", new XMIResourceFactoryImpl());
	}

	@Test
	public void createsModelAndDiagramFiles() throws Exception {
		URI diagramURI = URI.createFileURI(new File(folder.getRoot(), "plant.hwconfig_notation").getPath());
		URI modelURI = URI.createFileURI(new File(folder.getRoot(), "plant.hwconfig_semantic").getPath());

		Resource created = HwconfigDiagramEditorUtil.createDiagram(diagramURI, modelURI, new NullProgressMonitor());

		assertNotNull(created);
		assertTrue(new File(folder.getRoot(), "plant.hwconfig_notation").isFile());
		assertTrue(new File(folder.getRoot(), "plant.hwconfig_semantic").isFile());

		// A new resource set forces both files to be read back from disk, not taken from memory.
		ResourceSet reread = new ResourceSetImpl();
		Diagram diagram = (Diagram) reread.getResource(diagramURI, true).getContents().get(0);
		assertEquals(HwconfigDiagramEditorUtil.MODEL_ID, diagram.getType());
		assertTrue(diagram.getElement() instanceof HardwareDevice);
		// Same instance means the diagram's element reference resolves into the model resource
		// loaded in this set.
		assertSame(reread.getResource(modelURI, true).getContents().get(0), diagram.getElement());
	}

	@Test
	public void filesThatCannotBeWrittenGiveNoDiagram() throws Exception {
		// newFile creates a plain file, so paths beneath it cannot be created and saving fails.
		File notAFolder = folder.newFile("plant");
		URI diagramURI = URI.createFileURI(new File(notAFolder, "plant.hwconfig_notation").getPath());
		URI modelURI = URI.createFileURI(new File(notAFolder, "plant.hwconfig_semantic").getPath());

		assertNull(HwconfigDiagramEditorUtil.createDiagram(diagramURI, modelURI, new NullProgressMonitor()));
	}
}
