/*
 * Round-trips a visu entity through an XMI file. It builds a network runtime with one device, an
 * entity linked both ways to that device and pointing at a main DLL file, and a configuration. It
 * saves the runtime, the file and the configuration as three roots, then loads them into a fresh
 * resource set. The checks reach the entity through the loaded device and assert that its
 * attributes, its device reference and its DLL reference resolve to the loaded objects, and that
 * the DLL bytes and configuration values survive.
 */
package com.dravera.pas.visu.runtime.model.runtimemodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;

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

public class VisuRtModelSaveLoadTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Each call builds an independent resource set that writes XMI for any file extension and
	 * knows the runtime package by its namespace URI, so the load cannot reuse the objects held in
	 * memory by the save.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(VisuRtModelPackage.eNS_URI, VisuRtModelPackage.eINSTANCE);
		return set;
	}

	@Test
	public void visuEntityAndItsFilesSaveAndReload() throws Exception {
		VisuRtModelFactory factory = VisuRtModelFactory.eINSTANCE;
		NetworkRuntime runtime = ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		runtime.getDevices().add(device);
		VisuEntity entity = factory.createVisuEntity();
		entity.setLogicalId("visu1");
		entity.setSystemEntityType(SystemEntityType.FS);
		entity.getDevices().add(device);
		// The entity is not added as a root; after reloading it is reached only through the
		// device's system entities.
		device.getSystemEntities().add(entity);
		VisuFile dll = factory.createVisuFile();
		dll.setName("main.dll");
		dll.setContents(new byte[] { 1, 2, 3 });
		entity.setMainDll(dll);
		VisuConfiguration configuration = factory.createVisuConfiguration();
		configuration.setWindowWidth(800);
		configuration.getVisuLanguages().add("en");

		File file = new File(tmp.getRoot(), "visu.xmi");
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		// the entity holds its files and devices by reference only, so they sit in the resource
		out.getContents().add(runtime);
		out.getContents().add(dll);
		out.getContents().add(configuration);
		out.save(Collections.emptyMap());

		// getResource with loadOnDemand true reads the file right away.
		Resource in = resourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true);
		// Root order follows the add order: runtime at 0, DLL at 1, configuration at 2.
		PilzDevice loadedDevice = ((NetworkRuntime) in.getContents().get(0)).getDevices().get(0);
		VisuEntity loaded = (VisuEntity) loadedDevice.getSystemEntities().get(0);
		assertEquals("visu1", loaded.getLogicalId());
		assertEquals(SystemEntityType.FS, loaded.getSystemEntityType());
		// assertSame shows the cross-reference points at the very device object that was loaded,
		// not at a separate instance.
		assertSame(loadedDevice, loaded.getDevices().get(0));
		assertSame(in.getContents().get(1), loaded.getMainDll());
		assertEquals("main.dll", loaded.getMainDll().getName());
		// Arrays are compared element by element, so the bytes 1, 2, 3 must come back in the same
		// order.
		assertArrayEquals(new byte[] { 1, 2, 3 }, loaded.getMainDll().getContents());
		VisuConfiguration loadedConfiguration = (VisuConfiguration) in.getContents().get(2);
		assertEquals(800, loadedConfiguration.getWindowWidth());
		assertEquals(Collections.singletonList("en"), loadedConfiguration.getVisuLanguages());
	}
}
