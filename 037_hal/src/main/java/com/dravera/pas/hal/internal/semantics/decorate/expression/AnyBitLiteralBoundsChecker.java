/*
 * Tree visitor that, once applied to a literal node, records whether the literal's value fits
 * between a given lower and upper bound. It hands each integer base to its own
 * LiteralBoundsCheckUtils check. Boolean literals pass whatever their value. Callers build a
 * checker, call node.apply and then read isWithinBounds.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;

import java.math.BigInteger;

public class AnyBitLiteralBoundsChecker extends DepthFirstAdapter {
	/**
	 * Starts false, so a literal that no case handles, such as a real, signed or qualified one,
	 * reports out of bounds. Each handled case overwrites it, so it reflects the last literal
	 * visited.
	 */
	boolean _withinBounds = false;
	private final BigInteger _lowerBound;
	private final BigInteger _upperBound;
	/**
	 * Used only by the base-2 check.
	 */
	private final int _sizeInBits;

	public AnyBitLiteralBoundsChecker(BigInteger lowerBound, BigInteger upperBound, int sizeInBits) {
		_lowerBound = lowerBound;
		_upperBound = upperBound;
		_sizeInBits = sizeInBits;
	}

	/**
	 * Base 10.
	 */
	public void caseASignedNumericLiteral(ASignedNumericLiteral node) {

		// Only an unsigned, unqualified decimal is checked; a sign or a qualifier leaves the flag
		// untouched, which is false on a fresh checker.
		if (node.getSign() == null && node.getQualifier() == null) {
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase10(node.getValue().getText(), _lowerBound,
					_upperBound);
		}

	}

	/**
	 * Base 2.
	 */
	public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
		// A qualified literal is skipped and leaves the flag unchanged.
		if (node.getQualifier() == null) {
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase2(node.getValue().getText(), _lowerBound,
					_upperBound, _sizeInBits);
		}

	}

	/**
	 * Base 8.
	 */
	public void caseAOctalNumericLiteral(AOctalNumericLiteral node) {
		if (node.getQualifier() == null) {
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase8(node.getValue().getText(), _lowerBound,
					_upperBound);
		}

	}

	/**
	 * Base 16.
	 */
	public void caseAHexNumericLiteral(AHexNumericLiteral node) {
		if (node.getQualifier() == null) {
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase16(node.getValue().getText(), _lowerBound,
					_upperBound);
		}
	}

	/**
	 * Bool literals are always within bounds.
	 */
	@Override
	public void caseABoolLiteral(ABoolLiteral node) {
		// Any boolean literal is accepted as is, with no bound comparison.
		_withinBounds = true;
	}

	/**
	 * Boolean type fvalue literals are always within bounds.
	 */
	public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node) {
		_withinBounds = true;
	}

	/**
	 * Boolean type tvalue literals are always within bounds.
	 */
	public void caseATvalueBoolLiteral(ATvalueBoolLiteral node) {
		_withinBounds = true;
	}

	/**
	 * The empty override stops traversal into a real literal, so the flag keeps its prior value.
	 */
	@Override
	public void caseARealNumericLiteral(ARealNumericLiteral node) {
		// Wrong type.
	}
	
	/**
	 * Meaningful only after the checker has been applied to a node.
	 */
	public boolean isWithinBounds() {
		return _withinBounds;
	}

}
