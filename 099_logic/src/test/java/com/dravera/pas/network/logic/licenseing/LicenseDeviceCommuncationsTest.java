/*
 * Checks which device communications LicenseDeviceCommuncations reports as chargeable, outside
 * OSGi. setUp builds an extension registry from the services and device logic bundles' plugin.xml
 * files plus an inline contribution, whose strategy hands out proxy fixtures in place of the
 * classes those contributions name. It then starts the EMF transaction and workspace plugins and
 * installs a proxy project whose model holds one connection model. The test adds mappings one at a
 * time to that shared model and checks the reported names after each one. tearDown resets the
 * project manager and the default registry.
 */
package com.dravera.pas.network.logic.licenseing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.factory.SSPDeviceWrapper;
import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.services.IAMDefinition;
import com.dravera.pas.platform.interaspect.services.ServicesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.beans.info.DeviceCommsInfo;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedExternalProtocols;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The project's chargeable communications (what Licensing > Project Account lists), with the
 * device licence protocol service that 011's plugin.xml contributes at 189's point: PLC1's Modbus
 * and PROFIBUS count once a mapping connects their I/O, PLC2's EtherNet/IP because a configuration
 * provider says PLC2's configuration uses it. Both devices' descriptions list the three protocols.
 */
public class LicenseDeviceCommuncationsTest {

	/**
	 * Shared by map and the project's model, so each mapping added stays there for every later
	 * check in the class.
	 */
	private static ConnectionModelRoot connections;
	private static IPasProject project;

	/**
	 * Every call on the proxy goes to the handler, and the proxy implements all the given types;
	 * methods the handler does not answer return null.
	 */
	private static <T> T proxy(InvocationHandler handler, Class<?>... types) {
		@SuppressWarnings("unchecked")
		T proxy = (T) Proxy.newProxyInstance(LicenseDeviceCommuncationsTest.class.getClassLoader(), types, handler);
		return proxy;
	}

	/** Outside OSGi the EMF plug-ins are started with a context naming their bundle. */
	private static BundleContext context(String symbolicName) {
		// Only getSymbolicName is answered; it is enough for the plugins to learn their bundle's
		// name.
		Bundle bundle = proxy((p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null, Bundle.class);
		return proxy((p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null, BundleContext.class);
	}

	/**
	 * Passes the token the registry was created with, so the registry accepts the contribution.
	 * addContribution returns false where it is refused, which the assertion turns into a failure.
	 */
	private static void contribute(IExtensionRegistry registry, Object token, String contributor, InputStream xml) throws Exception {
		// The stream is closed whether or not the contribution succeeds.
		try (InputStream in = xml) {
			assertTrue(registry.addContribution(in, ContributorFactorySimple.createContributor(contributor), false, contributor, null, token));
		}
	}

	/**
	 * Runs once for the class, so all state it sets is static and shared.
	 */
	@BeforeClass
	public static void setUp() throws Exception {
		// Class names mapped to the objects the registry strategy returns instead of loading those
		// classes.
		Map<String, Object> fixtures = new HashMap<String, Object>();
		// For any device, the description lists Modbus, PROFIBUS and EtherNet/IP; every other
		// method answers null.
		fixtures.put("fixture.DDF", proxy((p, m, a) -> "getExternalProtocols".equals(m.getName())
				? Arrays.asList(SupportedExternalProtocols.MODBUS_PROTOCOL, SupportedExternalProtocols.PROFIBUS_PROTOCOL,
						SupportedExternalProtocols.ETHERNET_ST_PROTOCOL) : null,
				IDDFService.class));
		// the project's devices (011's device service reads them from the project's folder and adapts each through the platform)
		List<ISSPDevice> devices = new ArrayList<ISSPDevice>();
		// Two devices that differ only in name, so any difference in their reported communications
		// comes from mappings or configuration.
		for (String name : new String[] { "PLC1", "PLC2" }) {
			Device device = DeviceFactory.eINSTANCE.createDevice();
			device.setName(name);
			device.setOrderNo("312070");
			// Each device gets its own empty configuration container.
			device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
			devices.add(new SSPDeviceWrapper(device));
		}
		// Keyed by a real class name, so where a plugin.xml names that class, the strategy hands
		// out this proxy listing both devices.
		fixtures.put("com.dravera.pas.device.logic.service.SSPDeviceService",
				proxy((p, m, a) -> "getAllSSPDevices".equals(m.getName()) ? devices : null, ISSPDeviceService.class));
		// each domain interface's link is its name; as the hardware and PROFIBUS providers, the links
		// name no interface-model wrapper
		fixtures.put("fixture.Links", proxy((p, m, a) -> "getLink".equals(m.getName()) && !(a[1] instanceof ICMInterface)
				? new Link(((IMInterface) a[1]).getInterfaceName()) : null, IGetLinkForIMInterface.class));
		// PLC2 holds a configuration that uses EtherNet/IP
		fixtures.put("fixture.Configs", proxy((p, m, a) -> {
			// One proxy serves both provider interfaces, answering by method name.
			switch (m.getName()) {
			// True only for a device configuration operation whose parent side sits in the device
			// named PLC2. For PLC1's operation the answer is false, so PLC1 never gets a protocol
			// through this provider.
			case "provides": return a[0] instanceof AbstractDeviceConfigOperation
					&& "PLC2".equals(((Device) ((AbstractDeviceConfigOperation) a[0]).getParentSide().eContainer()).getName());
			// EtherNet/IP is the only protocol reported as used through a configuration; combined
			// with provides, only PLC2 gets it.
			case "isProtocolUsedViaConfiguration": return a[1] == SupportedExternalProtocols.ETHERNET_ST_PROTOCOL;
			default: return null;
			}
		}, IProvider.class, IDeviceConfigProvider.class));

		// The registry's master token, needed for each contribution made below.
		Object token = new Object();
		// With no storage locations the registry keeps nothing on disk between runs.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) throws CoreException {
				// Any class name without a fixture is loaded in the usual way.
				return fixtures.containsKey(className) ? fixtures.get(className) : super.createExecutableExtension(contributor, className, name);
			}
		}, token, null);
		// The relative paths resolve against the working directory, so the test must run from the
		// 099_logic folder. This file declares the extension points the device bundle and the
		// fixtures contribute to.
		contribute(registry, token, "com.dravera.pas.services.logic", new FileInputStream("../189_logic/plugin.xml"));
		// Contributes the device licence protocol service that reads devices through the device
		// service fixture.
		contribute(registry, token, "com.dravera.pas.device.logic", new FileInputStream("../011_logic/plugin.xml"));
		// This extension point is declared by the inline contribution itself, since neither
		// plugin.xml declares it.
		String links = "com.dravera.pas.platform.interaspect.services.logicaladdress.getLinkForIMInterfaceProvider";
		// Contributes the link, description and configuration fixtures, each under the class name
		// its key in fixtures carries.
		contribute(registry, token, "fixtures", new ByteArrayInputStream(("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>"
				+ "<extension-point id=\"" + links + "\" name=\"l\"/>"
				+ "<extension point=\"" + links + "\"><p class=\"fixture.Links\"/></extension>"
				+ "<extension point=\"" + IDDFService.class.getName() + "\"><service class=\"fixture.DDF\"/></extension>"
				+ "<extension point=\"com.dravera.pas.device.logic.deviceConfigProvider\"><p class=\"fixture.Configs\"/></extension>"
				+ "</plugin>").getBytes(StandardCharsets.UTF_8)));
		// A default registry provider can be set only while none is set, so one left by earlier
		// code in the same JVM is released first.
		if (RegistryFactory.getRegistry() != null) {
			RegistryProviderFactory.releaseDefault();
		}
		// From here, code that asks the platform for the extension registry gets the one built
		// above.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// Each EMF plugin is started only when no instance exists yet, so it is not started twice
		// in one JVM.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}

		// The project model holds an IAM definition that owns the connection model the mappings
		// are added to.
		Project model = FrameworkFactory.eINSTANCE.createProject();
		IAMDefinition definition = ServicesFactory.eINSTANCE.createIAMDefinition();
		connections = ConnectionFactory.eINSTANCE.createConnectionModelRoot();
		definition.setConnectionModel(connections);
		model.getChildren().add(definition);

		// A fresh editing domain on an empty resource set, returned for every request the project
		// gets.
		TransactionalEditingDomain domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		// Every folder the project is asked for reports this new temporary directory as its
		// location.
		Path interfaceModels = new Path(Files.createTempDirectory("NonCRC").toString());
		// Objects the project keeps, keyed by their class; mapObject stores under the argument's
		// class and getMappedObject looks up by the class it is given.
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		project = proxy((p, m, a) -> {
			switch (m.getName()) {
			case "getModel": return model;
			case "getTransactionalEditingDomain": return domain;
			case "getFolder": return proxy((fp, fm, fa) -> "getLocation".equals(fm.getName()) ? interfaceModels : null, IFolder.class);
			case "getMappedObject": return mapped.get(a[0]);
			case "mapObject": return mapped.put(a[0].getClass(), a[0]);
			// Identity hashCode and equals let the proxy serve as a map key. Left to the default
			// null, the int-returning hashCode would throw NullPointerException on unboxing.
			case "hashCode": return System.identityHashCode(p);
			case "equals": return p == a[0];
			default: return null;
			}
		}, IPasProject.class);
		// Every object is reported as belonging to this one project.
		PlatformLogicPlugin.setProjectManager(proxy((p, m, a) -> "getPasProject".equals(m.getName()) ? project : null, IProjectManager.class));
	}

	@AfterClass
	public static void tearDown() {
		// Undoes the global settings so later test classes in the same JVM start without them.
		PlatformLogicPlugin.setProjectManager(null);
		RegistryProviderFactory.releaseDefault();
	}

	/** A mapping between a global and the I/O point with the given link: its sides wrap them. */
	private static void map(String ioLink) {
		// The left side is always the same global; the right side is the I/O point under test.
		IACVarToVarConnection mapping = ConnectionFactory.eINSTANCE.createIACVarToVarConnection();
		mapping.setLeft(side("1131:-/VAR_GLOBAL:VAR_GLOBAL/speed:INT"));
		mapping.setRight(side(ioLink));
		// Appended to the shared model, so the earlier mappings still count in each later check.
		connections.getConnections().add(mapping);
	}

	/**
	 * The Links fixture gives no link for an ICMInterface, so the link is taken from the wrapped
	 * variable, whose interface name is the given string.
	 */
	private static ICMInterface side(String link) {
		// Methods returning boolean answer false, because a null returned for a primitive type
		// would throw NullPointerException.
		IMVariable variable = proxy((p, m, a) -> "getInterfaceName".equals(m.getName()) ? link
				: m.getReturnType() == boolean.class ? (Object) false : null, IMVariable.class);
		ICMInterface side = InterfaceModelFactory.eINSTANCE.createICMInterface();
		side.setContainedDomainObject(variable);
		return side;
	}

	/**
	 * The names come back in the order the service reports them, which the assertions compare as
	 * lists.
	 */
	private static List<String> communications() {
		List<String> names = new ArrayList<String>();
		for (DeviceCommsInfo comms : new LicenseDeviceCommuncations().getDeviceCommunicationsUsed(project)) {
			names.add(comms.getName());
		}
		return names;
	}

	@Test
	public void mappedModbusAndProfibusAndConfiguredEtherNetIPAreChargeable() {
		// PLC1's module bus I/O is mapped: no device uses Modbus through a mapping yet
		map("device:-/PLC1:device/hwconfig:hwconfig/1:ModuleBus/I0:ST_I_DI");
		// Mapping a module bus input alone makes no protocol chargeable, so only PLC2's configured
		// EtherNet/IP is reported.
		assertEquals(Arrays.asList("EtherNet/IP Adapter"), communications());

		// A mapping to PLC1's Modbus TCP server table makes Modbus/TCP count; it is listed before
		// EtherNet/IP.
		map("device:-/PLC1:device/modbustcpudp:modbustcpudp/servertable:servertable/read4x:RANGE_4X");
		assertEquals(Arrays.asList("Modbus/TCP", "EtherNet/IP Adapter"), communications());

		// the PROFIBUS automap's mapping of a module bus point to a PROFIBUS slot's bit
		map("device:-/PLC1:device/profibus:profibus/1:8IX/InputData:DATA/4:BIT");
		// The PROFIBUS slot bit mapping adds PROFIBUS-DP Slave between the other two names.
		assertEquals(Arrays.asList("Modbus/TCP", "PROFIBUS-DP Slave", "EtherNet/IP Adapter"), communications());
		// the build's PROFIBUS check asks the project's mapper, which reads the same connections
		assertEquals(3, MapperFactory.getMapper(project).getMappings().getMappings().size());
	}
}
