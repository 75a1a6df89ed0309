package com.dravera.ssp.compiler.constants;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The types the build's data interface reads for a variable of an I/O location (036's XmlUtils):
 * each ETypes constant takes its data from 206's ETypeData by name, all of them when the enum
 * initializes.
 */
public class ETypesTest {

	@Test
	public void eachTypeHasItsData() {
		assertEquals(Long.valueOf(0), ETypes.valueOf("BOOL").getDefaultValueObject()); //$NON-NLS-1$
		assertEquals(ETypeData.TADDRESS, ETypes.TADDRESS.getTypeData());
	}
}
