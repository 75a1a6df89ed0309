/*
 * Picks the first integer elementary type whose range contains a given number, from a static list
 * of eight integer types fetched from the library manager. LookupValue checks only the bounds,
 * while LookupBitValue also requires the number's bit length to fit within the type's size in
 * bits. The list is filled on the first lookup and kept across calls until resetCache empties it,
 * so the library manager passed in is consulted again only after a reset.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;
import com.dravera.pas.hal.types.elementary.ElementaryDIntType;
import com.dravera.pas.hal.types.elementary.ElementaryIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLIntType;
import com.dravera.pas.hal.types.elementary.ElementarySIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;

import java.math.BigInteger;
import java.util.ArrayList;

public class IntegerTypeFinder {
	/**
	 * Signed types come first, smallest first, then the unsigned ones. If SINT spans -128..127, a
	 * value of 200 skips SINT and resolves to INT, not USINT.
	 */
	private static final ArrayList<AElementaryRangeType> _typesInSizeOrder = new ArrayList<>();
	
	private IntegerTypeFinder(){
	}

	public static void resetCache(){
		_typesInSizeOrder.clear();
	}
	
	/**
	 * Returns null when no cached type's range contains val.
	 */
	public static IType LookupValue(final LibraryManager typeLibMgr, final BigInteger val) {
		populateArray(typeLibMgr);

		AElementaryRangeType retVal = null;
		for(final AElementaryRangeType t : _typesInSizeOrder){
			if(val.compareTo(t.getUpperBound()) <= 0 && val.compareTo(t.getLowerBound()) >= 0){
				retVal = t;
				break;
			}
		}
		return retVal;
	}

	public static IType LookupBitValue(final LibraryManager typeLibMgr, final BigInteger val) {
		populateArray(typeLibMgr);
		AElementaryRangeType retVal = null;
		final BigInteger bin = new BigInteger(val.toString(2), 2);

		for(final AElementaryRangeType t : _typesInSizeOrder){
			// The size in bits comes from the same-named type in the internal library, while the
			// bounds come from the cached entry. BigInteger.bitLength excludes the sign, so 255
			// counts as 8 bits.
			final AElementaryRangeType internalType = (AElementaryRangeType) typeLibMgr.getTypeFromInternalLibraryByName(t.getTypeName());
			if ((bin.bitLength() <= internalType.getSizeInBits()) && (bin.compareTo(t.getUpperBound()) <= 0)
					&& (bin.compareTo(t.getLowerBound()) >= 0)) {
				retVal = t;
				break;
			}
		}
		return retVal;
	}
	
	private static void populateArray(LibraryManager typeLibMgr){
		// The list is filled only when it is empty. Each cast throws ClassCastException if the
		// library returns a different class for that name.
		if(_typesInSizeOrder.isEmpty()){
			_typesInSizeOrder.add((ElementarySIntType) typeLibMgr.getTypeFromInternalLibraryByName("SINT"));
			_typesInSizeOrder.add((ElementaryIntType) typeLibMgr.getTypeFromInternalLibraryByName("INT"));
			_typesInSizeOrder.add((ElementaryDIntType) typeLibMgr.getTypeFromInternalLibraryByName("DINT"));
			_typesInSizeOrder.add((ElementaryLIntType) typeLibMgr.getTypeFromInternalLibraryByName("LINT"));
			_typesInSizeOrder.add((ElementaryUsintType) typeLibMgr.getTypeFromInternalLibraryByName("USINT"));
			_typesInSizeOrder.add((ElementaryUIntType) typeLibMgr.getTypeFromInternalLibraryByName("UINT"));
			_typesInSizeOrder.add((ElementaryUdintType) typeLibMgr.getTypeFromInternalLibraryByName("UDINT"));
			_typesInSizeOrder.add((ElementaryUlintType) typeLibMgr.getTypeFromInternalLibraryByName("ULINT"));
		}
	}
}
