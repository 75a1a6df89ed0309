/*
 * Describes UINT as a 16-bit unsigned range whose bounds and width are fixed per instance, while
 * its name is set to UINT in the constructor and may be changed. Recognisers learn its concrete
 * type through isElementaryUintType.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * This class is a range type with constraints
 * (lower bound, upper bound and size in bits).
 */
public class ElementaryUIntType extends 
	AElementaryRangeType implements IType{

	private String _name;
	
	private final int _sizeInBits = 16;
	private final BigInteger _lowerBound = new BigInteger("0");
	/**
	 * 65535 is 2^16 - 1, the largest value 16 unsigned bits can hold, so the range is 0 to 65535.
	 */
	private final BigInteger _upperBound = new BigInteger("65535");
	
	public ElementaryUIntType(){
		super();
		setTypeName("UINT");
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
	 * The recogniser must implement ITypeRecogniser, or the cast fails with ClassCastException.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isElementaryUintType(this);
	}


	@Override
	public BigInteger getLowerBound() {
		// BigInteger is immutable, so returning the same instance each time cannot let a caller
		// change the bound.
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
