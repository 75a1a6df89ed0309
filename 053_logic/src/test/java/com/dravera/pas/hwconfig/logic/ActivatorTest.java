package com.dravera.pas.hwconfig.logic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.hwconfig.logic.providers.HwconfigModuleIndexProvider;
import com.dravera.pas.hwconfig.logic.sspidNamespace.HwconfigModioNameSpaceConverter;
import com.dravera.pas.hwconfig.logic.sspidNamespace.HwconfigNameSpaceHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import org.osgi.framework.BundleContext;

public class ActivatorTest {

	/** A bundle context that answers every call with null, as far as Plugin.start needs one. */
	private static BundleContext emptyContext() {
		return (BundleContext) Proxy.newProxyInstance(ActivatorTest.class.getClassLoader(),
				new Class<?>[] { BundleContext.class }, (proxy, method, args) -> null);
	}

	@Test
	public void startRegistersTheModuleIndexProviderOfTheHardwareConfiguration() throws Exception {
		Activator activator = new Activator();
		activator.start(emptyContext());
		try {
			assertSame(activator, Activator.getDefault());
			// capability 3 (the hardware configuration's modules) is now indexed by its provider
			Field providers = SLIDToIndexCache.class.getDeclaredField("_providers");
			providers.setAccessible(true);
			assertTrue(((Map<?, ?>) providers.get(SLIDToIndexCache.getInstance())).get(3) instanceof HwconfigModuleIndexProvider);
		} finally {
			activator.stop(emptyContext());
		}
	}

	@Test
	public void onlyModioNamespacesOfFiveOrSixSegmentsAreConverted() {
		String modio = "x.d:Dev1.mymodio.fs:bitmodule:2.I0";
		assertTrue(HwconfigNameSpaceHelper.isNamespaceModio(modio.split("\\."), modio));
		assertTrue(HwconfigNameSpaceHelper.isNamespaceModio((modio + ".x").split("\\."), modio + ".x"));
		// too many segments, or no modio marker, or the marker in another case
		assertFalse(HwconfigNameSpaceHelper.isNamespaceModio((modio + ".x.y").split("\\."), modio + ".x.y"));
		String other = "x.d:Dev1.profibus.fs:bitmodule:2.I0";
		assertFalse(HwconfigNameSpaceHelper.isNamespaceModio(other.split("\\."), other));
		String upper = "x.d:Dev1.MYMODIO.fs:bitmodule:2.I0";
		assertFalse(HwconfigNameSpaceHelper.isNamespaceModio(upper.split("\\."), upper));
		// a namespace the converter does not handle gives no variable, so the next converter is asked
		assertNull(new HwconfigModioNameSpaceConverter().convertNamespaceString(other));
	}
}
