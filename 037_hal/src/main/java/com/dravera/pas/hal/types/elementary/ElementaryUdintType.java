/*
 * Describes UDINT as a fixed 32-bit unsigned range, 0 to 4294967295, with a name that starts as
 * UDINT. recogniseType tells the recogniser the concrete type by calling isElementaryUdintType
 * with this instance.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

public class ElementaryUdintType extends 
	AElementaryRangeType implements IType{

	private String _name;
	
	private final int _sizeInBits = 32;
	private final BigInteger _lowerBound = new BigInteger("0");
	/**
	 * 4294967295 is 2^32 - 1, one more than Integer.MAX_VALUE could cover twice over, hence a
	 * BigInteger rather than an int.
	 */
	private final BigInteger _upperBound = new BigInteger("4294967295");
	
	public ElementaryUdintType(){
		super();
		setTypeName("UDINT");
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
	 * The cast needs the recogniser to implement ITypeRecogniser, otherwise ClassCastException is
	 * thrown.
	 */
	@Override
	public void recogniseType(IASTTypesRecogniser typeRecogniser) {
		((ITypeRecogniser)typeRecogniser).isElementaryUdintType(this);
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
