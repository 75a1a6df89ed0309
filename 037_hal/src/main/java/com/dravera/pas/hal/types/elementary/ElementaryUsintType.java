/*
 * Describes USINT as a fixed 8-bit unsigned range with a name that starts as USINT. recogniseType
 * hands this instance to the recogniser's isElementaryUsintType, so callers need no instanceof
 * tests.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

public class ElementaryUsintType extends 
	AElementaryRangeType implements IType{

	private String _name;
	
	private final int _sizeInBits = 8;
	private final BigInteger _lowerBound = new BigInteger("0");
	/**
	 * 255 is 2^8 - 1, the largest value an unsigned byte can hold.
	 */
	private final BigInteger _upperBound = new BigInteger("255");
	
	public ElementaryUsintType(){
		super();
		setTypeName("USINT");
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
	 * The recogniser passed in must implement ITypeRecogniser, or the cast throws
	 * ClassCastException.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isElementaryUsintType(this);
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
