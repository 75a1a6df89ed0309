/*
 * Tree visitor that gives a numeric constant a REAL or LREAL type when its literal fits. Integer
 * literals are bounded by library integer types looked up by name: INT's lower bound to UINT's
 * upper bound for REAL, and DINT's lower bound to UDINT's upper bound for LREAL. Real literals are
 * checked against the target type itself. Callers apply it to a constant, then read isTypeSet.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;

import java.math.BigInteger;

/**
 * Has the ability to ascertain if a constant AST node has the correct value to
 * be one of the range of types described by {@link IType}.
 */
public class AnyRealRangeTypeResolver extends DepthFirstAdapter {
	/**
	 * Only ElementaryRealType or ElementaryLRealType instances can lead to a type being set; any
	 * other type leaves every constant untouched.
	 */
	private final IType _elemConstantType;

	private final boolean _debug = false;

	private final LibraryManager _libMgr;

	/**
	 * Once true it stays true, even if later constants visited with this resolver fail their
	 * check.
	 */
	private boolean _isTypeSet = false;

	public AnyRealRangeTypeResolver(IType type, LibraryManager libMgr) {
		_libMgr = libMgr;
		_elemConstantType = type;
	}

	/**
	 * A numeric constant whose value lies within the bounds accepted for the real
	 * type will have its type set.
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public void caseANumericConstant(ANumericConstant node) {
		// Mixing a signed lower bound with an unsigned upper bound lets a literal from INT's
		// minimum up to UINT's maximum be coerced to REAL.
		if (_elemConstantType instanceof ElementaryRealType) {
			// The casts require the library to return range types for these names; anything else
			// throws ClassCastException.
			BigInteger intCoercionTypeLowerBound = ((AElementaryRangeType) _libMgr
					.getTypeFromInternalLibraryByName("INT")).getLowerBound();
			BigInteger intCoercionTypeUpperBound = ((AElementaryRangeType) _libMgr
					.getTypeFromInternalLibraryByName("UINT")).getUpperBound();

			// INT's bit size is used only when a binary literal is checked.
			AnyRealLiteralBoundsChecker literalBndsChk = new AnyRealLiteralBoundsChecker(_elemConstantType,
					intCoercionTypeLowerBound, intCoercionTypeUpperBound,
					((AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName("INT")).getSizeInBits());
			node.apply(literalBndsChk);
			if (literalBndsChk.isWithinBounds()) {
				node.setType(_elemConstantType);
				_isTypeSet = true;
			}
		} else if (_elemConstantType instanceof ElementaryLRealType) {
			BigInteger intCoercionTypeLowerBound = ((AElementaryRangeType) _libMgr
					.getTypeFromInternalLibraryByName("DINT")).getLowerBound();
			BigInteger intCoercionTypeUpperBound = ((AElementaryRangeType) _libMgr
					.getTypeFromInternalLibraryByName("UDINT")).getUpperBound();

			AnyRealLiteralBoundsChecker literalBndsChk = new AnyRealLiteralBoundsChecker(_elemConstantType,
					intCoercionTypeLowerBound, intCoercionTypeUpperBound,
					((AElementaryRangeType) _libMgr.getTypeFromInternalLibraryByName("DINT")).getSizeInBits());
			node.apply(literalBndsChk);
			if (literalBndsChk.isWithinBounds()) {
				node.setType(_elemConstantType);
				_isTypeSet = true;
			}
		}

	}

	public boolean isTypeSet() {
		return _isTypeSet;
	}
}
