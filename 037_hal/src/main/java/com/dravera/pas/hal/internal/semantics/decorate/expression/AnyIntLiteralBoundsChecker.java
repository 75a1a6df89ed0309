package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;

import java.math.BigInteger;

/**
 * This class is used to work out if the range type is chosen, if the literal lies
 * within it's min and max bounds. It is not really a type checker as the
 * present literal already has a type but we need to infer the most compact
 * range of types that the literal could fit into.
 */
public class AnyIntLiteralBoundsChecker extends DepthFirstAdapter {
	/**
	 * Starts false. Real literals have no handler here, so they never count as within the bounds
	 * of an integer type.
	 */
	boolean _withinBounds = false;
	private final BigInteger _lowerBound;
	private final BigInteger _upperBound;
	private final int _sizeInBits;

	public AnyIntLiteralBoundsChecker(BigInteger lowerBound, BigInteger upperBound, int sizeInBits) {
		_lowerBound = lowerBound;
		_upperBound = upperBound;
		_sizeInBits = sizeInBits;
	}

	/**
	 * Base 10.
	 */
	public void caseASignedNumericLiteral(ASignedNumericLiteral node) {
		// Signed decimals are checked too, unlike in the bit checker. Only a qualifier excludes
		// the literal.
		if (node.getQualifier() == null) {

			LiteralValueGetter getter = new LiteralValueGetter();
			// The value is read through LiteralValueGetter on the whole node, not from the value
			// token's text.
			node.apply(getter);
			// If no numeric value is produced, the result stays false rather than the check
			// running on null.
			if (getter.getLiteralNumericValue() != null) {

				_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase10(getter.getLiteralNumericValue(), _lowerBound,
						_upperBound);
			}

		}
	}

	/**
	 * Base 2.
	 */
	public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
		if (node.getQualifier() == null) {
			// Binary is the only base that also passes the bit size to the check.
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

	public boolean isWithinBounds() {
		return _withinBounds;
	}

}
