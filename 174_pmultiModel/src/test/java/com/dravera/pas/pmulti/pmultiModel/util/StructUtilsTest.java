package com.dravera.pas.pmulti.pmultiModel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;

import org.junit.Test;

public class StructUtilsTest {

	/**
	 * An interface typed as an array of arrays gets a data type whose element type is the inner
	 * array, with its own bounds.
	 */
	@Test
	public void arrayOfArraysKeepsItsInnerArray() {
		AIfaceDataType type = StructUtils.getDatatypeForString(null, "ARRAY [0..1] OF ARRAY [0..2] OF INT");

		AIfaceDataType element = ((IfaceDataTypeArray) type).getArrayType();
		assertTrue(String.valueOf(element), element instanceof IfaceDataTypeArray);
		assertEquals("[0..2]", ((IfaceDataTypeArray) element).getArraySize().get(0));
	}
}
