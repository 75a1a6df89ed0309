/*
 * One test checks how values built from XML text and from binary numbers compare through matches,
 * whatever source label each carries.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.value;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValueFactoryTest {

	/** Numbers match by value across kinds; text matches after trimming and lower-casing. */
	@Test
	public void valuesMatchByTheirKindsRule() {
		Value big = ValueFactory.create(DataType.INT64U, "5", "xml");
		assertTrue(big.matches(ValueFactory.create(DataType.INT32U, 5L, "bin")));
		// A different number must fail, so the first match is not merely a type check.
		assertFalse(big.matches(ValueFactory.create(DataType.INT32U, 6L, "bin")));
		assertTrue(ValueFactory.create(DataType.SSP_ID, " 0A0B ", "xml")
				.matches(ValueFactory.create(DataType.SSP_ID, "0a0b", "bin")));
	}
}
