package com.dravera.pas.ethip.gui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules the configurator's Add Module rests on: a virtual module's size and direction by its name. */
public class GUIUtilitiesTest {

	@Test
	public void sizesAModuleByItsName() {
		assertEquals(1, GUIUtilities.getModuleSize("IBA"));
		assertEquals(2, GUIUtilities.getModuleSize("OW"));
		// a "16" prefix wins over the other rules
		assertEquals(2, GUIUtilities.getModuleSize("16IBA"));
		assertEquals(4, GUIUtilities.getModuleSize("ID"));
		assertEquals(8, GUIUtilities.getModuleSize("OL"));
		assertEquals(0, GUIUtilities.getModuleSize("XYZ"));
	}

	@Test
	public void anInputAssemblyTakesOnlyInputModules() {
		assertTrue(GUIUtilities.isInputModule("IW"));
		assertFalse(GUIUtilities.isOutputModule("IW"));
		assertTrue(GUIUtilities.isOutputModule("OBA"));
		assertTrue(GUIUtilities.isArrayModule("OBA"));
		assertFalse(GUIUtilities.isArrayModule("OW"));
	}
}
