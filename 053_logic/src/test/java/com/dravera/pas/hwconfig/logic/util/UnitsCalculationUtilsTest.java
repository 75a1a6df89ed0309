package com.dravera.pas.hwconfig.logic.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitsCalculationUtilsTest {

	@Test
	public void minimumPositionResolutionIsRoundedUpAndCappedAtUnsigned32Bits() {
		UnitsCalculationUtils calc = new UnitsCalculationUtils();
		// the default unit is the increment itself
		assertEquals(1L, calc.doCalculation1(1000, 1, 4096, false));
		// 1000 units over 4096 increments: 0.244 units per increment, rounded up
		assertEquals(1L, calc.doCalculation1(1000, 1, 4096, true));
		// 3 units per increment stay 3; 2.5 go up to 3
		assertEquals(3L, calc.doCalculation1(3, 1, 1, true));
		assertEquals(3L, calc.doCalculation1(5, 2, 1, true));
		// more than 2^32 - 1 units per increment give the 32-bit maximum
		assertEquals(4294967295L, calc.doCalculation1(1e12, 1, 1, true));
	}
}
