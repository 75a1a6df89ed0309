/*
 * Checks that the network settings container and the connect-interface model survive a save to an
 * XMI file and a reload. `save` writes a root object into a new resource in the temporary folder,
 * then loads the file through a second resource set, so each assertion reads parsed objects and
 * not the ones just built. The tests compare reloaded attributes and values that were never set,
 * check how the package is registered, and check the Link built from a variable's logical address,
 * including a variable that has no address.
 */
package com.dravera.pas.network.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.pasconnectinterface.model.ModelFactory;
import com.dravera.pas.network.pasconnectinterface.model.ModelPackage;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer;
import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NetworkModelTest {

	/**
	 * Each test gets its own folder, deleted afterwards, so the fixed file names never clash
	 * between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// The "*" key maps every file extension to XMI, so both "project.network" and
		// "project.pasconnect" get an XMI resource without registering each extension.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set;
	}

	private Resource save(String name, org.eclipse.emf.ecore.EObject root) throws Exception {
		File file = new File(tmp.getRoot(), name);
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		out.getContents().add(root);
		out.save(Collections.emptyMap());
		// A fresh resource set has nothing cached, so getResource with true really parses the
		// file. Returning `out` would hand back the original in-memory objects and prove nothing
		// about the file.
		return resourceSet().getResource(URI.createFileURI(file.getAbsolutePath()), true);
	}

	/** The project's network settings, saved under the namespace the network migration reads. */
	@Test
	public void networkContainerSavesAndReloadsUnderItsNamespace() throws Exception {
		NetworkContainer container = NetworkFactory.eINSTANCE.createNetworkContainer();
		container.setProjectKey("k-17");
		container.setProjectKeyEnabled(true);
		container.setSHBCycleTimeAuto(false);
		container.setSHBCycleTime(60);

		Resource in = save("project.network", container);
		NetworkContainer loaded = (NetworkContainer) in.getContents().get(0);
		assertEquals("k-17", loaded.getProjectKey());
		assertTrue(loaded.isProjectKeyEnabled());
		assertFalse(loaded.isSHBCycleTimeAuto());
		assertEquals(60, loaded.getSHBCycleTime());
		// Neither 12 nor "Auto" was set on the container, so after the reload both come from the
		// model's defaults.
		assertEquals(12, loaded.getMaxSafetyNETDelay());
		assertEquals("Auto", loaded.getFsSafetyNetpWaitTime());

		// Looking up the namespace URI in the global registry must give the very package instance
		// the factory belongs to. Files are matched to their package by that URI.
		assertSame(NetworkPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(NetworkPackage.eNS_URI));
		assertSame(NetworkPackage.eINSTANCE, NetworkFactory.eINSTANCE.getEPackage());
		String xml = new String(Files.readAllBytes(new File(tmp.getRoot(), "project.network").toPath()), StandardCharsets.UTF_8);
		// The URI is searched for in quotes, so it must appear as an attribute value in the saved
		// XML. The file's text is the failure message.
		assertTrue(xml, xml.contains("\"" + NetworkPackage.eNS_URI + "\""));
	}

	/** The variables the project publishes over the connect interface, and the links they name. */
	@Test
	public void pasconnectVariablesSaveReloadAndGiveTheirLinks() throws Exception {
		PasconnectInterfaceContainer container = ModelFactory.eINSTANCE.createPasconnectInterfaceContainer();
		PasconnectInterfaceVar var = ModelFactory.eINSTANCE.createPasconnectInterfaceVar();
		var.setLogicalAddress("1131:-/res1:res/motor:var");
		var.setId("v1");
		container.getVariables().add(var);
		// A new container has no folder until one is set.
		assertNull(container.getFolder());

		PasconnectInterfaceContainer loaded = (PasconnectInterfaceContainer) save("project.pasconnect", container)
				.getContents().get(0);
		PasconnectInterfaceVar loadedVar = loaded.getVariables().get(0);
		assertEquals("v1", loadedVar.getId());
		// getLink builds a new Link from the reloaded address string, so this checks both that the
		// address survived and that Link's toString gives it back as it was.
		assertEquals("1131:-/res1:res/motor:var", loadedVar.getLink().toString());
		// eInvoke with the operation literal goes through the switch in PasconnectInterfaceVarImpl
		// to getLink, which ignores the null arguments. Each call makes a new Link, so the results
		// are compared by text.
		assertEquals(loadedVar.getLink().toString(),
				loadedVar.eInvoke(ModelPackage.Literals.PASCONNECT_INTERFACE_VAR___GET_LINK, null).toString());
	}

	/**
	 * The logical address keeps its null default, and getLink passes that null to the Link
	 * constructor, which throws this exception.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void aVariableWithoutAddressHasNoLink() {
		ModelFactory.eINSTANCE.createPasconnectInterfaceVar().getLink();
	}
}
