/*
 * Checks which objects DeviceGeneralPropsFilter and ModuleGeneralPropsFilter select for the
 * General tab, and how HwconfigPropertiesSorter orders the power group against terminal
 * categories.
 */
package com.dravera.pas.hwconfig.diagram.internal.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigCreationTest;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.provider.utils.PluginTexts;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The property sheet's General tab filters and its category order.
 */
public class HwconfigPropertySheetTest {

	@BeforeClass
	public static void startEmfPlugins() throws Exception {
		HwconfigCreationTest.startEmfPlugins();
	}

	@Test
	public void emptyModuleContainerShowsNoGeneralTab() {
		ModuleContainer container = HwconfigFactory.eINSTANCE.createModuleContainer();
		// Neither filter selects a container that holds no modules.
		assertFalse(new DeviceGeneralPropsFilter().select(container));
		assertFalse(new ModuleGeneralPropsFilter().select(container));
	}

	@Test
	public void outputShowsGeneralTab() {
		assertTrue(new ModuleGeneralPropsFilter().select(HwconfigFactory.eINSTANCE.createOutput()));
	}

	@Test
	public void weightedCategoriesComeFirstAndTerminalsKeepTheirOrder() {
		HwconfigPropertiesSorter sorter = new HwconfigPropertiesSorter();
		String power = PluginTexts._UI_PropertySheet_Group_Power;
		// The power group sorts before a terminal label in both argument orders.
		assertTrue(sorter.compareCategories(power, "I1(X01:2)") < 0);
		assertTrue(sorter.compareCategories("I1(X01:2)", power) > 0);
		// Two terminal labels compare as equal, so the sorter does not reorder them, although
		// I0(X03:4) would come first by string order.
		assertEquals(0, sorter.compareCategories("I1(X01:2)", "I0(X03:4)"));
	}
}
