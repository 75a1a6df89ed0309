/*
 * Builds array references from parser nodes by hand and runs ConstantInSubscriptChecker over each
 * one to see which subscripts count as non-constant. var makes a plain named reference, element
 * wraps a reference with one subscript list, and nonConstant applies a checker to the tree and
 * reads its verdict.
 */
package com.dravera.pas.iec1131.debug.logic.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.Arrays;

import org.junit.Test;

/**
 * The power flow shows an array element's value only when its indexes are constants.
 */
public class ConstantInSubscriptCheckerTest {

	private static PVariableReference var(String name) {
		return new AVariableReference(new TTkIdentifier(name), null, null);
	}

	/**
	 * Nested element calls give multi-level indexing, so element(element(a, i), j) stands for
	 * a[i][j].
	 */
	private static AArrayVariableReference element(PVariableReference array, PExpression... indexes) {
		return new AArrayVariableReference(array, new ASubscripts(Arrays.asList(indexes)));
	}

	/**
	 * A fresh checker is made for each reference, so nothing found in one case carries into the
	 * next.
	 */
	private static boolean nonConstant(AArrayVariableReference ref) {
		ConstantInSubscriptChecker checker = new ConstantInSubscriptChecker();
		ref.apply(checker);
		return checker.foundNonConstantArrayIndex();
	}

	@Test
	public void onlyVariablesInTheIndexesMakeAnElementNonConstant() {
		// arr[3] and arr[3][4]: the array's own name is no index
		assertFalse(nonConstant(element(var("arr"), new AConstantExpression())));
		// The inner element is the indexed array of the outer one, and both of its subscripts are
		// constants.
		assertFalse(nonConstant(element(element(var("arr"), new AConstantExpression()), new AConstantExpression())));
		// arr[i], arr[2, i], arr[i][2] and arr[idx[1]]
		assertTrue(nonConstant(element(var("arr"), new AVariableExpression(var("i")))));
		assertTrue(nonConstant(element(var("arr"), new AConstantExpression(), new AVariableExpression(var("i")))));
		assertTrue(nonConstant(element(element(var("arr"), new AVariableExpression(var("i"))), new AConstantExpression())));
		// The index is itself an array element with a constant subscript, yet it is still a
		// variable, so the outer element counts as non-constant.
		assertTrue(nonConstant(element(var("arr"), new AVariableExpression(element(var("idx"), new AConstantExpression())))));
	}
}
