/*
 * Describes ULINT as a fixed 64-bit unsigned range with a settable name that starts as ULINT.
 * recogniseType dispatches to the recogniser's isElementaryUlintType with this instance.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

public class ElementaryUlintType extends 
	AElementaryRangeType implements IType{

	private String _name;
	
	private final int _sizeInBits = 64;
	private final BigInteger _lowerBound = new BigInteger("0");
	/**
	 * 18446744073709551615 is 2^64 - 1, above Long.MAX_VALUE (9223372036854775807), so it can only
	 * be held as a BigInteger parsed from a decimal string.
	 */
	private final BigInteger _upperBound = new BigInteger("18446744073709551615");
	
	public ElementaryUlintType(){
		super();
		setTypeName("ULINT");
	}
	
	@Override
	public String getTypeName() {
		return _name;
	}

	@Override
	public void setTypeName(String typeName) {
		_name = typeName;
		
	}

	/**
	 * The argument must implement ITypeRecogniser, or the cast throws ClassCastException.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isElementaryUlintType(this);
	}

	@Override
	public BigInteger getLowerBound() {
		return _lowerBound;
	}

	@Override
	public BigInteger getUpperBound() {
		return _upperBound;
	}

	@Override
	public int getSizeInBits() {
		return _sizeInBits;
	}
	
}
