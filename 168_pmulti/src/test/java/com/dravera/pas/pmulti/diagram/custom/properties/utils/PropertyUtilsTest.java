package com.dravera.pas.pmulti.diagram.custom.properties.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The PID section's scaled low/high checks: a whole number typed with a decimal point passes the
 * INT check, and the comparison threw NumberFormatException on the display thread.
 */
public class PropertyUtilsTest {

	@Test
	public void scaledLimitWithDecimalPointIsRefusedWithoutException() {
		assertTrue(PropertyUtils.isValueLessThanHighInt("5", "10"));
		assertFalse(PropertyUtils.isValueLessThanHighInt("5.0", "10"));
		assertFalse(PropertyUtils.isValueHigherThanLowInt("10", "5."));
	}
}
