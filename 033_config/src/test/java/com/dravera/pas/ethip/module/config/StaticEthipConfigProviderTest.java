package com.dravera.pas.ethip.module.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.ethip.module.config.bean.EthipModuleConfig;

import java.lang.reflect.Proxy;

import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Every module the EtherNet/IP configurator offers (031's EthipForm lists, an "n" standing for the
 * array sizes 2 to 64) has its checked module configuration among the bundle's entries, with the
 * direction its name gives and a byte size that fits its I/O points and their data type.
 */
public class StaticEthipConfigProviderTest {

	private static final String[] INPUT_MODULES = { "16IX", "IBAn", "IW", "IWAn", "ID" };
	private static final String[] OUTPUT_MODULES = { "16OX", "OBAn", "OW", "OWAn", "OD" };
	private static final String[] ARRAY_SIZES = { "2", "4", "8", "16", "32", "64" };

	@BeforeClass
	public static void startBundle() throws Exception {
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getEntry".equals(m.getName()) ? Activator.class.getResource((String) a[0]) : null);
		BundleContext context = (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
		new Activator().start(context);
	}

	@Test
	public void everyModuleTheConfiguratorOffersHasItsConfiguration() {
		check(INPUT_MODULES, "input");
		check(OUTPUT_MODULES, "output");
	}

	private static void check(String[] modules, String direction) {
		for (String module : modules) {
			for (String size : module.endsWith("n") ? ARRAY_SIZES : new String[] { "" }) {
				String name = module.replace("n", size);
				EthipModuleConfig config = StaticEthipConfigProvider.getInstance().getConfig(name);
				assertNotNull(name, config);
				assertEquals(name, config.getName());
				assertEquals(name, direction, config.getCommDirection());
				int bits = "BOOL".equals(config.getDatatype()) ? 1 : "BYTE".equals(config.getDatatype()) ? 8
						: "WORD".equals(config.getDatatype()) ? 16 : 32;
				assertEquals(name, config.getNbrIOs() * bits / 8, config.getByteSize());
			}
		}
	}
}
