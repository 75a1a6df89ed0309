/*
 * Tests the data-type helpers that turn IEC 61131 type names into model types and back, judge
 * whether one type may feed another, and read and write array type strings. Each test works only
 * through static calls, so the tests share no state. The expected values fix exact spellings:
 * uppercase output, a SAFE prefix for safe types, and array text of the form "ARRAY
 * [lo..hi,lo..hi] OF TYPE".
 */
package com.belbedex.pas.platform.interaspect.datatypes.utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

public class DatatypeUtilitiesTest {

	/** Type names go to model types and back, the way interfaces are stored and shown. */
	@Test
	public void typeNameRoundTrip() {
		// The lowercase short alias resolves, and printing it gives the long name.
		AIfaceDataType tod = DatatypeUtilities.getDatatypeForString("tod");
		assertEquals("TIME_OF_DAY", DatatypeUtilities.getStringForDatatype(tod));
		assertEquals(TYPESIEC61131.TIME_OF_DAY, DatatypeUtilities.getSSPDataType(tod));

		AIfaceDataType safeInt = DatatypeUtilities.getDatatypeForString("SAFEINT");
		assertTrue(safeInt instanceof IfaceDataTypeInt);
		// The safe flag is set here before the full name is checked, and that name must then carry
		// the SAFE prefix.
		safeInt.setSafe(true);
		assertEquals("SAFEINT", DatatypeUtilities.getFullStringForDataType(safeInt));

		AIfaceDataType fsStruct = DatatypeUtilities.getDatatypeForString("fs_i_di");
		assertTrue(fsStruct instanceof IfaceDataTypeUserDefined);
		assertTrue(fsStruct.isSafe());
		assertEquals("FS_I_DI", DatatypeUtilities.getFullStringForDataType(fsStruct));
	}

	/** Connection checks: widening passes, narrowing and signed/unsigned mixes do not. */
	@Test
	public void compatibilityRules() {
		assertTrue(DatatypeUtilities.isCompatibleOrNotLossy("SINT", "INT"));
		assertFalse(DatatypeUtilities.isCompatibleOrNotLossy("DINT", "INT"));
		// INT to UDINT fails even though UDINT is wider, because signed and unsigned do not mix.
		assertFalse(DatatypeUtilities.isCompatibleOrNotLossy("INT", "UDINT"));
		assertTrue(DatatypeUtilities.isCompatibleOrNotLossy("REAL", "LREAL"));
		assertFalse(DatatypeUtilities.isCompatibleOrNotLossy("LREAL", "REAL"));
		assertTrue(DatatypeUtilities.isCompatible("ANY_INT", "DINT"));
		assertFalse(DatatypeUtilities.isCompatible("ANY_BIT", "DINT"));
		// Containment runs one way only: ANY_NUM holds ANY_INT, but not the reverse.
		assertTrue(DatatypeUtilities.isFirstAnyContainSecondAny("ANY_NUM", "ANY_INT"));
		assertFalse(DatatypeUtilities.isFirstAnyContainSecondAny("ANY_INT", "ANY_NUM"));
	}

	/** An array model prints with its bounds and safe element, and that text parses back. */
	@Test
	public void arrayTypeStrings() {
		IfaceDataTypeArray array = (IfaceDataTypeArray) DatatypeUtilities.getDatatypeForString("ARRAY");
		array.getArraySize().add("[1..2]");
		array.getArraySize().add("[0..49]");
		AIfaceDataType element = DatatypeUtilities.getDatatypeForString("INT");
		element.setSafe(true);
		array.setArrayType(element);

		// The bounds flatten to a low, high pair for each dimension: [1..2] then [0..49] give 1,
		// 2, 0, 49.
		assertArrayEquals(new int[] { 1, 2, 0, 49 }, DatatypeUtilities.parseArraySize(array));
		String full = DatatypeUtilities.getFullStringForDataType(array);
		assertEquals("ARRAY [1..2,0..49] OF SAFEINT", full);
		assertEquals(full, DatatypeUtilities.getArrayTypeStringForLink(array));
		// Spaces around the bounds and before OF are dropped, so loosely spaced text gives the
		// same link string.
		assertEquals(full, DatatypeUtilities.getArrayTypeStringForLink("ARRAY [1 .. 2, 0..49]  OF SAFEINT"));
		assertEquals("SAFEINT", DatatypeUtilities.getDataTypeFromFullArrayString(full));
		assertEquals("[1..2,0..49]", DatatypeUtilities.getSizeStrFromFullArrayString(full));
		// The result is the upper bound of the first dimension: 2 here, 49 for [0..49], and -1 for
		// a type with no brackets.
		assertEquals(2, DatatypeUtilities.getIndexFromFullArrayString(full));
		assertEquals(49, DatatypeUtilities.getIndexFromFullArrayString("ARRAY [0..49] OF INT"));
		assertEquals(-1, DatatypeUtilities.getIndexFromFullArrayString("INT"));
		assertEquals(1, DatatypeUtilities.getStartIndexFromArrayString(array));
	}

	/** A bound that does not parse resets the whole result to zeros. */
	@Test
	public void badArrayBoundGivesZeros() {
		IfaceDataTypeArray array = (IfaceDataTypeArray) DatatypeUtilities.getDatatypeForString("ARRAY");
		array.getArraySize().add("[1..2]");
		array.getArraySize().add("[0..N]");
		// One bound that does not parse, "N", zeroes all four entries, including the valid 1 and 2
		// of the first dimension.
		assertArrayEquals(new int[4], DatatypeUtilities.parseArraySize(array));
	}

	@Test
	public void longTypes() {
		assertTrue(DatatypeUtilities.isLongType("SAFELINT"));
		assertTrue(DatatypeUtilities.isLongType("LREAL"));
		assertFalse(DatatypeUtilities.isLongType("DINT"));
		// A null name gives false instead of throwing.
		assertFalse(DatatypeUtilities.isLongType(null));
		// The string lookup finds no standard type for the safe name.
		assertNull(DatatypeUtilities.getSSPDataType("SAFEINT"));
	}
}
