package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

/**
 * Has the ability to ascertain if a constant AST node has the correct value to
 * be one of the range of types described by {@link AnyBit}.
 */
public class AnyBitRangeTypeResolver extends DepthFirstAdapter {
	private final AElementaryRangeType _elemConstantType;

	private final boolean _debug = false;
	
	/**
	 * Once any visited constant receives the type, this stays true. It is never reset.
	 */
	private boolean _isTypeSet = false;

	public AnyBitRangeTypeResolver(AElementaryRangeType elemRangeType) {
		_elemConstantType = elemRangeType;
	}

	/**
	 * A numeric constant whose value lies within the bounds of the type has its
	 * type set.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void caseANumericConstant(ANumericConstant node) {
		// A fresh checker for each constant keeps one constant's result from carrying over to the
		// next.
		AnyBitLiteralBoundsChecker literalBndsChk = new AnyBitLiteralBoundsChecker(_elemConstantType.getLowerBound(),
				_elemConstantType.getUpperBound(),
				_elemConstantType.getSizeInBits());
		node.apply(literalBndsChk);
		if (literalBndsChk.isWithinBounds()) {
			// The type is set only when the value fits. Otherwise the node keeps whatever type it
			// already had.
			node.setType(_elemConstantType);
			_isTypeSet = true;
		}
	}

	@Override
	public void caseABooleanConstant(ABooleanConstant node) {
		// Boolean constants go through the same bounds check as numeric ones.
		AnyBitLiteralBoundsChecker literalBndsChk = new AnyBitLiteralBoundsChecker(_elemConstantType.getLowerBound(),
				_elemConstantType.getUpperBound(),
				_elemConstantType.getSizeInBits());
		node.apply(literalBndsChk);
		if (literalBndsChk.isWithinBounds()) {
			node.setType(_elemConstantType);
			_isTypeSet = true;
		}
	}
	
	public boolean isTypeSet() {
		return _isTypeSet;
	}
}
