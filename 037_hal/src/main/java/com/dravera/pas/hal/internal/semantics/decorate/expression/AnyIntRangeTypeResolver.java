package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

/**
 * Has the ability to ascertain if a constant AST node has the correct value to
 * be one of the range of types described by {@link AnyMagnitude}.
 */
public class AnyIntRangeTypeResolver extends DepthFirstAdapter {
	private final AElementaryRangeType _elemConstantType;

	private final boolean _debug = false;
	
	private boolean _isTypeSet = false;

	public AnyIntRangeTypeResolver(AElementaryRangeType elemRangeType) {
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
		// A fresh checker per constant uses this type's bounds and bit size.
		AnyIntLiteralBoundsChecker literalBndsChk = new AnyIntLiteralBoundsChecker(_elemConstantType.getLowerBound(),
				_elemConstantType.getUpperBound(), _elemConstantType.getSizeInBits());
		node.apply(literalBndsChk);
		// The type is set only on a fit. _isTypeSet stays true once any constant has been typed.
		if (literalBndsChk.isWithinBounds()) {
			node.setType(_elemConstantType);
			_isTypeSet = true;
		}
	}

	public boolean isTypeSet() {
		return _isTypeSet;
	}
}
