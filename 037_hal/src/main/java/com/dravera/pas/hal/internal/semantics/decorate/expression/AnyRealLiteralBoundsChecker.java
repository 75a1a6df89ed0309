package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.types.LiteralBoundsCheckUtils;

import java.math.BigInteger;

/**
 * Numeric type literal values should not be trusted when setting their type as
 * the may be in error. It knows the type that a literal should be according to
 * context and verifies if it is appropriate giving the actual value.
 */
public class AnyRealLiteralBoundsChecker extends DepthFirstAdapter {
	/**
	 * Starts false, so a literal kind with no handler counts as out of bounds.
	 */
	boolean _withinBounds = false;

	private final BigInteger _coercionTypeLowerBound;
	private final BigInteger _coercionTypeUpperBound;
	/**** This is an override on the normal size in bits of the literal to return the
	 * effects of coercion. Not everything will need a bitsize override. ****/
	private int _bitSize = 0;

	/***** This is the type the coercion is coercing to. *****/
	private IType _type;

	/**
	 * The bounds are those of the integer range that may be coerced to _type. They are not the
	 * real type's own range.
	 */
	public AnyRealLiteralBoundsChecker(IType type, BigInteger coercionTypeLowerBound, BigInteger coercionTypeUpperBound,
			int bitSize) {
		_type = type;
		_coercionTypeLowerBound = coercionTypeLowerBound;
		_coercionTypeUpperBound = coercionTypeUpperBound;
		_bitSize = bitSize;
	}

	/**
	 * Without a bit size, _bitSize stays 0, and binary literals are checked against that.
	 */
	public AnyRealLiteralBoundsChecker(IType type, BigInteger coercionTypeLowerBound,
			BigInteger coercionTypeUpperBound) {
		_type = type;
		_coercionTypeLowerBound = coercionTypeLowerBound;
		_coercionTypeUpperBound = coercionTypeUpperBound;
	}

	@Override
	public void caseARealNumericLiteral(ARealNumericLiteral node) {
		// Real literals are checked against the target type itself. The integer coercion bounds
		// are not used here.
		if (node.getQualifier() == null) {

			LiteralValueGetter getter = new LiteralValueGetter();
			node.apply(getter);

			// The decision for real literals rests entirely on handleExpectedReal with the target
			// type.
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedReal(_type, getter.getLiteralRealValue());

		}
	}

	/**
	 * Base 10. This will check for literals that can be coerced into real values.
	 */
	public void caseASignedNumericLiteral(ASignedNumericLiteral node) {
		// Integer literals in every base are checked against the coercion bounds. This decides
		// whether they may be typed as the real type.
		if (node.getQualifier() == null) {

			LiteralValueGetter getter = new LiteralValueGetter();
			node.apply(getter);

			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase10(getter.getLiteralNumericValue(),
					_coercionTypeLowerBound, _coercionTypeUpperBound);
		}
	}

	/**
	 * Base 2. This will check for literals that can be coerced into real values.
	 */
	public void caseABinaryNumericLiteral(ABinaryNumericLiteral node) {
		if (node.getQualifier() == null) {
			// Binary is the only base that uses _bitSize.
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase2(node.getValue().getText(),
					_coercionTypeLowerBound, _coercionTypeUpperBound, _bitSize);
		}
	}

	/**
	 * Base 8. This will check for literals that can be coerced into real values.
	 */
	public void caseAOctalNumericLiteral(AOctalNumericLiteral node) {
		if (node.getQualifier() == null) {

			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase8(node.getValue().getText(),
					_coercionTypeLowerBound, _coercionTypeUpperBound);
		}
	}

	/**
	 * Base 16. This will check for literals that can be coerced into real values.
	 */
	public void caseAHexNumericLiteral(AHexNumericLiteral node) {
		if (node.getQualifier() == null) {
			_withinBounds = LiteralBoundsCheckUtils.handleExpectedBase16(node.getValue().getText(),
					_coercionTypeLowerBound, _coercionTypeUpperBound);
		}
	}

	public boolean isWithinBounds() {
		return _withinBounds;
	}

}
