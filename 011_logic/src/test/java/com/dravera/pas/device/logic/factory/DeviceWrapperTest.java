/*
 * Runs the OPC and SSP device wrappers over a device held in a real transactional editing domain.
 * A proxy project manager hands out that domain and records every object passed to saveResourceOf.
 * The static setup starts the EMF transaction and validation plug-ins at most once per JVM. Each
 * test gets a fresh domain, proxy manager and device from setUp.
 */
package com.dravera.pas.device.logic.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The OPC and SSP views of a device write through the project's transactional editing domain and
 * save the device, as the program's project manager does.
 */
public class DeviceWrapperTest {

	/**
	 * Holds the first argument of each saveResourceOf call, in call order. JUnit makes a new
	 * instance for each test, so the list starts empty every time.
	 */
	private final List<Object> saved = new ArrayList<Object>();

	/** Outside OSGi the transaction and validation plug-ins are started with a context naming them. */
	@BeforeClass
	public static void startEmfPlugins() throws Exception {
		// Each start is guarded by a null check, so it runs at most once per JVM, however many
		// test classes reach it.
		if (RegistryFactory.getRegistry() == null) {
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
		// Every Bundle method except getSymbolicName returns null. A method with a primitive
		// return type would therefore throw when null is unboxed.
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}
	private Device device;

	@Before
	public void setUp() {
		// Each test builds a fresh domain over a plain ResourceSetImpl, so no edits carry over
		// between tests.
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		// Only getTransactionalEditingDomain is answered; every other project method returns null.
		IPasProject project = (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(),
				new Class<?>[] { IPasProject.class },
				(p, m, a) -> m.getName().equals("getTransactionalEditingDomain") ? domain : null);
		// Every getPasProject call returns this test's project, whatever it is asked for. Every
		// saveResourceOf call appends its first argument to saved. All other calls return null.
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(IProjectManager.class.getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> {
					if (m.getName().equals("getPasProject")) {
						return project;
					}
					if (m.getName().equals("saveResourceOf")) {
						saved.add(a[0]);
					}
					return null;
				}));
		device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("D1");
		// Adding the resource to the domain's resource set puts the device under that domain.
		XMIResourceImpl resource = new XMIResourceImpl();
		resource.getContents().add(device);
		domain.getResourceSet().getResources().add(resource);
	}

	@Test
	public void opcServerTypeIsSetInATransactionAndReportedToTheBuild() {
		IOPCDevice opc = new OPCDeviceWrapper(device);
		// A new device starts with no OPC server.
		assertFalse(opc.isOPCServer());

		opc.setOPCServer(IOPCDevice.OPCType.UA);
		assertTrue(opc.isOPCServer());
		assertEquals(IOPCDevice.OPCType.UA, opc.getOPCType());
		// the SSP view reports the same choice as a short: 2 is OPC UA
		assertEquals(2, new SSPDeviceWrapper(device).getOpcServerType());
		// The device itself is in saved because the proxy records the first argument of
		// saveResourceOf.
		assertTrue(saved.contains(device));

		// NONE turns the server off, and the SSP view reports this as 0.
		opc.setOPCServer(IOPCDevice.OPCType.NONE);
		assertFalse(opc.isOPCServer());
		assertEquals(0, new SSPDeviceWrapper(device).getOpcServerType());
	}

	@Test
	public void lnsConfigIdsAreStoredPerAccessMethodAndCleanedUp() {
		SSPDeviceWrapper ssp = new SSPDeviceWrapper(device);
		ssp.storeLNSConfigID("user", "17");
		// An empty id is stored for admin next to the non-empty id for user.
		ssp.storeLNSConfigID("admin", "");
		assertEquals("17", ssp.getLNSConfigID("user"));

		// Cleanup is expected to keep one of the two entries. The admin entry, holding the empty
		// id, is the only one that differs.
		ssp.cleanupLNSConfigIDMap();
		assertEquals(1, ssp.getAllLNSConfigIDs().size());

		// Clearing empties the map whatever its values are.
		ssp.clearLNSConfigIDMap();
		assertTrue(ssp.getAllLNSConfigIDs().isEmpty());
	}
}
