package com.dravera.pas.hwconfig.diagram.internal.providers;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hwconfig.diagram.internal.providers.type.IIOPasteProvider;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Output;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.osgi.framework.BundleContext;

/**
 * Paste I/O Settings between two modules of the catalogue's failsafe digital I/O product: the
 * target's paste provider (chosen by the device id of the module's static data) takes over the
 * copied output's settings.
 */
public class HwconfigIOPointPasteProviderFactoryTest {

	private static Output output() {
		IOModule module = HwconfigFactory.eINSTANCE.createIOModule();
		module.setProductClass("312220");
		module.setMetaData(HwconfigFactory.eINSTANCE.createModuleMetaData());
		Output output = HwconfigFactory.eINSTANCE.createOutput();
		module.getOutputs().add(output);
		return output;
	}

	@Test
	public void anOutputOfTheFailsafeModuleTakesTheCopiedOnesSettings() throws Exception {
		new HwconfigModelPlugin().start((BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { BundleContext.class }, (p, m, a) -> null));
		Output copied = output();
		copied.setComment("Belt start");
		copied.setLocationDescription("Cabinet A");
		Output target = output();

		IIOPasteProvider provider = (IIOPasteProvider) new HwconfigIOPointPasteProviderFactory().getAdapter(target, IIOPasteProvider.class);
		provider.replace("312220", copied, 0, 0xE00, "312220");
		assertEquals("Belt start", target.getComment());
		assertEquals("Cabinet A", target.getLocationDescription());
	}
}
