/*
 * Checks the C snippets POUMapping emits around single operations: the zero-divisor guard that
 * reports through u32Error with the instruction's ICode, the prefix each negation modifier puts
 * before an operand, the array bounds check, and the names of temporaries inside expressions.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.ccodegenerator.internal.common.SubscriptElement;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping.OperatorModifier;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.AccumulatorType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.ILOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperators;

import java.util.Arrays;

import org.junit.Test;

public class POUMappingTest {

	@Test
	public void divisionGetsZeroDivisorCheckWithItsICode() {
		// The divisor text goes into the condition as given and the ICode string is copied into
		// the error call; the leading 1 is passed unchanged in every call of this test.
		String check = POUMapping.getDivModByZeroCheck(1, STOperators.DIV, "b", "12");
		assertTrue(check, check.startsWith("if(b == 0)\r\n"));
		// error 7 (division by zero) reported for ICode 12
		assertTrue(check, check.contains("u32Error(" + CommonMapping.TASK_DATA + ", 12, 7, "));
		// MOD from the IL operation enum gets the same guard as DIV from the ST operators, so one
		// method serves both languages.
		assertTrue(POUMapping.getDivModByZeroCheck(1, ILOperationType.MOD, "b", "3").contains(", 3, 7, "));
	}

	@Test
	public void otherOperationsGetNoZeroDivisorCheck() {
		assertEquals("", POUMapping.getDivModByZeroCheck(1, STOperators.PLUS, "b", "12"));
		// For ASSIGN even a null divisor gives the empty string; no guard text is built.
		assertEquals("", POUMapping.getDivModByZeroCheck(1, CommonOperationType.ASSIGN, null, "12"));
	}

	@Test
	public void onlyBitwiseNegationCastsToTheOperandType() {
		// In C, ~ on a BYTE works on the operand promoted to int, so the cast brings the result
		// back to the operand's width; ! yields 0 or 1 and gets no cast.
		assertEquals("(BYTE)~", OperatorModifier.NEGATED.get(AccumulatorType.BYTE));
		assertEquals("!", OperatorModifier.BOOLEAN_NEGATED.get(AccumulatorType.BOOL));
		assertEquals("", OperatorModifier.NORMAL.get(AccumulatorType.INT));
	}

	@Test
	public void constantSubscriptNeedsNoRuntimeBoundsCheck() {
		InstanceElement instance = new InstanceElement("A", "");
		SubscriptElement subscripts = new SubscriptElement();
		// The only subscript is the constant 2, so there is nothing to check at run time; a null
		// instance also gives the empty string.
		subscripts.addCheck(null, new InstanceElement("", "2"), true);
		instance.addCheck(subscripts);
		assertEquals("", POUMapping.getArrBoundsCheck("", instance, "5"));
		assertEquals("", POUMapping.getArrBoundsCheck("", null, "5"));
	}

	@Test
	public void tempVariableNamesDependOnOperandAndLevelNotCase() {
		String name = POUMapping.getTempVarNameWithinExpression(Arrays.asList("fb1", "arr"), 2);
		// The name must be a valid C identifier, stay the same whatever the case of the operands,
		// and change with the nesting level and with how the operand path is split: fb1 plus arr
		// differs from fb1arr.
		assertTrue(name, name.matches("[A-Za-z_][A-Za-z0-9_]*"));
		assertEquals(name, POUMapping.getTempVarNameWithinExpression(Arrays.asList("FB1", "Arr"), 2));
		assertTrue(!name.equals(POUMapping.getTempVarNameWithinExpression(Arrays.asList("fb1", "arr"), 3)));
		assertTrue(!name.equals(POUMapping.getTempVarNameWithinExpression(Arrays.asList("fb1arr"), 2)));
	}
}
