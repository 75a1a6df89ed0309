/*
 * Exercises the DDF and platform helpers of the hardware configuration and the lookup of KFEI
 * outputs by display name. Before any test runs, a dynamic proxy implementing IDDFService is
 * contributed to a newly created extension registry, and that registry is made the default
 * provider, so the helpers reach the proxy through the registry. The tests then check channel
 * counts, device support, the persistence system property and the output lookup.
 */
package com.dravera.pas.hwconfig.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedCapabilities;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IContributor;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.BeforeClass;
import org.junit.Test;

public class HwconfigUtilsTest {

	/**
	 * The DDF service the utils find through the extension registry, as in the program: device
	 * "2CH" has two module bus channels, "1CH" one, "SIM" none but a simulated module bus.
	 */
	@BeforeClass
	public static void installDDFService() throws Exception {
		// The proxy answers three method names; any other call throws
		// UnsupportedOperationException, so an unexpected call fails the test.
		IDDFService ddf = (IDDFService) Proxy.newProxyInstance(IDDFService.class.getClassLoader(),
				new Class<?>[] { IDDFService.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getEntityName":
						return args[0] == SupportedCapabilities.MODULEBUS_CAPABILITY ? "ModuleBus" : null;
					case "getNumberChannelsOnEntity":
						// args[0] is the device and args[2] the entity name: ("2CH", …,
						// "ModuleBus") gives 2, "1CH" gives 1, "SIM" gives 0, and any other entity
						// gives 0.
						return "ModuleBus".equals(args[2]) ? ("2CH".equals(args[0]) ? 2 : "1CH".equals(args[0]) ? 1 : 0) : 0;
					case "isCapabilitySupported":
						// Only "SIM" supports the simulated module bus, and only devices ending in
						// "CH" support the real one; every other capability is false, so "PC"
						// supports neither.
						return args[2] == SupportedCapabilities.SIMULATED_MODULEBUS_CAPABILITY ? "SIM".equals(args[0])
								: args[2] == SupportedCapabilities.MODULEBUS_CAPABILITY && args[0].toString().endsWith("CH");
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
		// The same token creates the registry and adds the contribution, because the registry
		// checks the contribution's token against its master token.
		Object token = new Object();
		// The strategy ignores the class name, so every executable extension this registry creates
		// is the proxy and "TestDDFService" is never loaded.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) {
				return ddf;
			}
		}, token, null);
		// Declares, in plugin.xml form, the extension point and one extension of it, both named
		// after IDDFService's class name.
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" + IDDFService.class.getName() + "\" name=\"IDDFService\"/>"
				+ "<extension point=\"" + IDDFService.class.getName() + "\"><service class=\"TestDDFService\"/></extension></plugin>";
		IContributor contributor = ContributorFactorySimple.createContributor("test.ddf");
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), contributor, false, "test", null, token);
		// From here on, RegistryFactory.getRegistry() returns this registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	public void channelsDecideStandardAndFailsafe() {
		// "1CH" has one channel, which is standard but not failsafe; the two channels of "2CH"
		// give a failsafe one; "SIM" has none, so it has no standard channel.
		assertTrue(HwconfigDDFUtils.hasStandardChannel("1CH", 1));
		assertFalse(HwconfigDDFUtils.hasFailsafeChannel("1CH", 1));
		assertTrue(HwconfigDDFUtils.hasFailsafeChannel("2CH", 1));
		assertFalse(HwconfigDDFUtils.hasStandardChannel("SIM", 1));
	}

	@Test
	public void hardwareOrSimulatedDevicesAreSupported() {
		// "SIM" counts as supported through its simulated module bus although it is no hardware
		// device; "PC" has neither capability.
		assertTrue(HwconfigDDFUtils.isSupportedByHwconfig("SIM", 1));
		assertFalse(HwconfigDDFUtils.isHardwareDevice("SIM", 1));
		assertTrue(HwconfigDDFUtils.isSupportedByHwconfig("2CH", 1));
		assertFalse(HwconfigDDFUtils.isSupportedByHwconfig("PC", 1));
	}

	@Test
	public void onlyFalseStopsPersistence() {
		// "FALSE" turns persistence off while "no" leaves it on; the property is cleared at the
		// end so that later tests see it unset.
		System.setProperty(IHwconfigConstants.PROJ_PERSISTENCE_KEY, "FALSE");
		assertFalse(HwconfigPlatformUtils.isProjectToBePersisted());
		System.setProperty(IHwconfigConstants.PROJ_PERSISTENCE_KEY, "no");
		assertTrue(HwconfigPlatformUtils.isProjectToBePersisted());
		System.clearProperty(IHwconfigConstants.PROJ_PERSISTENCE_KEY);
	}

	@Test
	public void kfeiTerminalsAreFoundByDisplayName() {
		// getEnum matches a display name such as "o1 (x13:3)", not the constant's name "O1", which
		// gives null.
		assertEquals(IHwconfigConstants.KFEI_OUTPUT_INDEX.O1, IHwconfigConstants.KFEI_OUTPUT_INDEX.getEnum("o1 (x13:3)"));
		assertNull(IHwconfigConstants.KFEI_OUTPUT_INDEX.getEnum("O1"));
	}
}
