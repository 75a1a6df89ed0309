/*
 * Checks the C text CommonMapping builds from IEC names: identifiers and type names brought to one
 * upper-case form, array dimensions sized from subranges, declarations ending in CRLF, and include
 * guards turned into macro names.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor.SubRange;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CommonMappingTest {

	@Test
	public void identifiersAreMangledCaseInsensitively() {
		// IEC names differing only in case must reach the same C name, for variables and types.
		assertEquals(CommonMapping.getCIdentifier("MOTOR_1"), CommonMapping.getCIdentifier("Motor_1"));
		assertEquals(CommonMapping.getCIdentifier("MyStruct"), CommonMapping.getCType("myStruct"));
	}

	@Test
	public void arrayDeclarationHasOneDimensionPerSubRange() {
		ArrayList<SubRange> ranges = new ArrayList<SubRange>();
		// Each dimension is high − low + 1, kept in list order: 1..3 gives [3] and 0..9 gives
		// [10]; the first SubRange argument is left null here.
		ranges.add(new SubRange(null, BigInteger.ONE, BigInteger.valueOf(3)));
		ranges.add(new SubRange(null, BigInteger.ZERO, BigInteger.valueOf(9)));
		String dims = CommonMapping.getArrayRangeList(ranges);
		assertEquals("[3][10]", dims);
		// getCType("int") gives INT, getCArrayList appends the dimension text to each upper-cased
		// name, and getVarDeclaration joins the names with ", " after the type and ends the line
		// with ";\r\n".
		assertEquals("INT A[3][10], B[3][10];\r\n",
				CommonMapping.getVarDeclaration(CommonMapping.getCType("int"),
						CommonMapping.getCArrayList(Arrays.asList("a", "b"), dims)));
	}

	@Test
	public void includeGuardIsAValidMacroName() {
		String guard = CommonMapping.getPreventDuplicateInclusionsBegin("my-types.h");
		// A hyphen or a dot cannot stand in a C macro name, so both become underscores and the
		// name is upper-cased: my-types.h gives MY_TYPES_H.
		assertTrue(guard, guard.startsWith("#ifndef MY_TYPES_H\r\n#define MY_TYPES_H\r\n"));
	}
}
