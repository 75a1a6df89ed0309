/*
 * Tests the EtherNet/IP PAS API commands: the provider must give each command its own namespace,
 * two add commands must report bad parameters through their result maps, and setting the cycle
 * time to Auto must turn on automatic calculation, save the configuration and announce PLC1's
 * EtherNet/IP link as changed. The cycle time test installs an extension registry, the EMF
 * transaction and validation plug-ins, an editing domain and a proxy project manager, and the
 * after-method clears the statics it sets.
 */
package com.dravera.pas.ethip.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.ethip.integration.pasapi.PAS_EthernetIPAddScannerOutput;
import com.dravera.pas.ethip.integration.pasapi.PAS_EthernetIPAddVirtualModulesToScannerInput;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkNotifier;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

@SuppressWarnings("restriction")
public class EthipPASAPICommandTest {

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * The context's getBundle gives a bundle that answers only getSymbolicName, so a plug-in
	 * started with it sees that name and null from every other call.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@After
	public void reset() {
		PlatformLogicPlugin.setProjectManager(null);
		// The project manager is cleared after every test, and the default registry provider is
		// released only when a registry is in place, since the first three tests install none.
		if (RegistryFactory.getRegistry() != null) {
			RegistryProviderFactory.releaseDefault();
		}
	}

	/**
	 * Pairs alternating keys and values, e.g. params("a", 1, "b", 2) gives {a=1, b=2}; keys must
	 * be strings, an odd count throws ArrayIndexOutOfBoundsException on the last key, and a
	 * repeated key keeps its last value.
	 */
	private static Map<String, Object> params(Object... keysAndValues) {
		Map<String, Object> result = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			result.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return result;
	}

	@Test
	public void providerOffersEachCommandUnderItsOwnNamespace() {
		List<IPASAPICommand> commands = new PASAPICommandProvider().getPASAPICommand();
		Set<String> namespaces = new HashSet<String>();
		for (IPASAPICommand command : commands) {
			namespaces.add(command.getCommandNamespace());
		}
		// The set drops duplicate namespaces, so equal sizes mean no two commands share one; an
		// empty command list passes too.
		assertEquals(commands.size(), namespaces.size());
	}

	@Test
	public void addScannerOutputRefusesBadEndianessAndUsedInstanceNumbers() {
		EthipConfiguration config = EthipFactory.eINSTANCE.createEthipConfiguration();
		config.getStInputAssemblyList().add(EthipModelInitializer.createStInputAssembly(100));
		PAS_EthernetIPAddScannerOutput command = new PAS_EthernetIPAddScannerOutput();

		// The same command is initialised again before each check, always with a null second
		// argument; middle is neither big nor little, so the endianness check fails first.
		command.initialise(params("endiannessTypeName", "middle"), null);
		Map<String, Object> result = command.doEthipCommand("Dev", config);
		assertEquals(Boolean.FALSE, result.get(IPASAPICommand.METHOD_RESULT_KEY));
		assertEquals("Invalid endianess: use \"big\" or \"little\".", result.get(IPASAPICommand.METHOD_MESSAGE_KEY));

		// the default instance number, 100, is taken by the input assembly
		command.initialise(params("endiannessTypeName", "BigEndian"), null);
		// BigEndian passes the endianness check, so this time the failure comes from the instance
		// number.
		result = command.doEthipCommand("Dev", config);
		assertEquals(Boolean.FALSE, result.get(IPASAPICommand.METHOD_RESULT_KEY));
		// the messages of the failed checks come one a line
		assertEquals("The instance number 100 is already in use.\n", result.get(IPASAPICommand.METHOD_MESSAGE_KEY));
	}

	@Test
	public void addVirtualModulesChecksCountsBeforeTouchingTheConfiguration() {
		EthipConfiguration config = EthipFactory.eINSTANCE.createEthipConfiguration();
		PAS_EthernetIPAddVirtualModulesToScannerInput command = new PAS_EthernetIPAddVirtualModulesToScannerInput();

		// A module count of 0 is refused with its own message; only the message is asserted here.
		command.initialise(params("instanceNumber", 150, "virtualModuleTypeName", "Input_BOOL_An", "modulesNumber", 0), null);
		Map<String, Object> result = command.doEthipCommand("Dev", config);
		assertEquals("The number of modules must be at least 1.", result.get(IPASAPICommand.METHOD_MESSAGE_KEY));

		// array modules take a power of two from 2 to 64 elements
		command.initialise(params("instanceNumber", 150, "virtualModuleTypeName", "Input_BOOL_An", "modulesNumber", 1,
				"numberOfElements", 12), null);
		// With a count of 1 the element count is checked next, and 12 is refused, not being a
		// power of two.
		result = command.doEthipCommand("Dev", config);
		assertEquals(Boolean.FALSE, result.get(IPASAPICommand.METHOD_RESULT_KEY));
		assertEquals("Invalid number of elements: 12.", result.get(IPASAPICommand.METHOD_MESSAGE_KEY));
	}

	@Test
	public void setCycleTimeSavesTheConfigurationAndNotifiesItsLink() throws Exception {
		// PLC1 of the active project, an EtherNet/IP device, with its configuration
		EthipConfiguration config = EthipFactory.eINSTANCE.createEthipConfiguration();
		// The device proxy answers getConfigurationOnDevice with the configuration, every int
		// method with 1 and everything else with null.
		ISSPDevice device = proxy(ISSPDevice.class, (p, m, a) -> "getConfigurationOnDevice".equals(m.getName()) ? config
				: m.getReturnType() == int.class ? (Object) 1 : null);
		Object ddf = proxy(IDDFService.class, (p, m, a) -> m.getReturnType() == boolean.class ? (Object) true : null);
		// The device service returns the device only when its second argument is PLC1; any other
		// name gives null.
		Object devices = proxy(ISSPDeviceService.class, (p, m, a) -> "getSSPDevice".equals(m.getName()) && "PLC1".equals(a[1]) ? device : null);
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) {
				// The strategy picks by the class attribute: the IDDFService name gets the DDF
				// proxy and any other the device service proxy, and each service extension below
				// names its own point's interface.
				return IDDFService.class.getName().equals(className) ? ddf : devices;
			}
		}, token, null);
		// The contribution declares the PAS event listener point without extensions, then one
		// extension point and one service extension for each of the two services.
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>");
		xml.append("<extension-point id=\"" + PasNotifier.EXT_PT_PAS_EVENT_LISTENER + "\" name=\"l\"/>");
		for (String point : new String[] { ISSPDeviceService.class.getName(), IDDFService.class.getName() }) {
			xml.append("<extension-point id=\"" + point + "\" name=\"s\"/><extension point=\"" + point + "\"><service class=\""
					+ point + "\"/></extension>");
		}
		registry.addContribution(new ByteArrayInputStream(xml.append("</plugin>").toString().getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("fixture"), false, "fixture", null, token);
		if (RegistryFactory.getRegistry() != null) {
			RegistryProviderFactory.releaseDefault();
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
		TransactionalEditingDomain ted = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getTransactionalEditingDomain".equals(m.getName()) ? ted
				: m.getReturnType() == boolean.class ? (Object) false : null);
		List<Object> saved = new ArrayList<Object>();
		// Every saveResourceOf call records its first argument, and every method whose name ends
		// in PasProject returns the one project.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> {
			if ("saveResourceOf".equals(m.getName())) {
				saved.add(a[0]);
			}
			return m.getName().endsWith("PasProject") ? project : m.getReturnType() == boolean.class ? (Object) false : null;
		}));
		List<Link> changed = new ArrayList<Link>();
		// The listener casts each event to ObjectsChangedEvent and collects its targets; it is
		// registered only for EVENT_OBJECTS_CHANGED.
		IPasEventListener listener = event -> changed.addAll(((ObjectsChangedEvent) event).getTargets());
		PasNotifier.getInstance().addListener(listener, ILinkNotifier.EVENT_OBJECTS_CHANGED);
		try {
			// Unlike the tests above, which hand the configuration straight to doEthipCommand,
			// this one runs startCommand with only the device name.
			PAS_Dynamic_EthipSetCycleTime command = new PAS_Dynamic_EthipSetCycleTime();
			command.initialise(params("DeviceName", "PLC1", "CycleTime", "Auto"), null);
			assertEquals(Boolean.TRUE, command.startCommand().get(IPASAPICommand.METHOD_RESULT_KEY));
			assertTrue(config.isAutoCalcCycleTimeEnabled());
			assertEquals(Collections.singletonList(config), saved);
			// Exactly one changed link is expected: PLC1's device link with the ETHIP sub-domain.
			assertEquals(Collections.singletonList(DeviceLinkResolverUtils.getDeviceLinkWithSubDomain("PLC1", Link.Domain.ETHIP)), changed);
		} finally {
			// The notifier is a shared instance, so the listener is removed even when an assertion
			// fails.
			PasNotifier.getInstance().removeListener(listener, ILinkNotifier.EVENT_OBJECTS_CHANGED);
		}
	}
}
