package com.dravera.pas.hwconfig.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.hwconfig.config.bean.ModuleConfig;

import org.junit.Test;

public class StaticHardwareConfigProviderTest {

	/**
	 * A module without static data, such as a device's simulated I/O (no product class), has an empty
	 * configuration, which the model's module meta data read (its name labels the module).
	 */
	@Test
	public void aModuleWithoutStaticDataHasAnEmptyConfiguration() {
		StaticHardwareConfigProvider provider = new StaticHardwareConfigProvider();
		ModuleConfig config = provider.getModuleConfig(null, VariantType.DEFAULT_VARIANT.getLiteral());
		assertNull(config.getName());
		assertEquals("FS Digital I/O 4DI/4DO", provider.getModuleConfig("312220", VariantType.DEFAULT_VARIANT.getLiteral()).getName()); //$NON-NLS-1$
	}
}
