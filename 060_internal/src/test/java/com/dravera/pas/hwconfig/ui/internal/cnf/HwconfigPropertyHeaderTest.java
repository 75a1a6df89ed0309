/*
 * Wraps a single hardware configuration provider in each of the platform's label and type-mapper
 * providers, then asks both about a hardware configuration module and about an Ecore class from
 * outside that model.
 */
package com.dravera.pas.hwconfig.ui.internal.cnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.platform.gui.property.header.provider.ILabelHeaderProvider;
import com.dravera.pas.platform.gui.property.header.provider.ITypeMapperProvider;
import com.dravera.pas.platform.gui.property.header.provider.PropertyHeaderLabelProvider;
import com.dravera.pas.platform.gui.property.header.provider.PropertyHeaderTypeMapper;

import java.util.Collections;

import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.Test;

/**
 * The properties view's title and tab type for a selection: the hardware configuration's header
 * providers name its modules; other elements get no title and keep their own class.
 */
public class HwconfigPropertyHeaderTest {

	@Test
	public void titlesAndMapsOnlyHardwareConfigurationElements() {
		Module module = HwconfigFactory.eINSTANCE.createModule();
		module.setName("PNOZ m1p");
		PropertyHeaderLabelProvider title = new PropertyHeaderLabelProvider(
				Collections.<ILabelHeaderProvider>singletonList(new HwconfigLabelHeaderProvider()));
		PropertyHeaderTypeMapper types = new PropertyHeaderTypeMapper(
				Collections.<ITypeMapperProvider>singletonList(new HwconfigTypeMapperProvider()));

		// Only the ending of the title is checked, so any prefix the label provider puts before
		// the module name is left open.
		assertTrue(title.getText(new StructuredSelection(module)).endsWith("PNOZ m1p"));
		assertEquals(module.getClass(), types.mapType(module));

		// Any EMF object outside the hardware configuration model would do here; EcoreFactory
		// supplies one without further setup.
		Object foreign = EcoreFactory.eINSTANCE.createEClass();
		assertEquals("", title.getText(new StructuredSelection(foreign)));
		assertEquals(foreign.getClass(), types.mapType(foreign));
	}
}
