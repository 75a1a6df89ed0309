/*
 * Describes WORD as a fixed 16-bit range from 0 to 65535 with a name that starts as WORD. Its
 * bounds match UINT, but recogniseType reports it through isElementaryWordType, so recognisers can
 * still tell the two apart.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

public class ElementaryWordType
	extends AElementaryRangeType implements IType{

	private String _name;
	
	private final int _sizeInBits = 16;
	private final BigInteger _lowerBound = new BigInteger("0",10);
	/**
	 * FFFF in radix 16 is 65535, which is 2^16 - 1; the lower bound is parsed in radix 10.
	 */
	private final BigInteger _upperBound = new BigInteger("FFFF",16);
	
	public ElementaryWordType(){
		super();
		setTypeName("WORD");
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
	 * The recogniser must implement ITypeRecogniser, or the cast throws ClassCastException.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isElementaryWordType(this);
		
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
