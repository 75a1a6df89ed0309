/*
 * Models the signed 16-bit INT type with bounds -32768 and 32767 and a renamable name.
 * recogniseType hands the object to the recogniser's INT callback.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * Represents the elementary INT type.
 */
public class ElementaryIntType extends AElementaryRangeType implements IType {
    private String _name;
    /**
     * The bounds are -2^15 and 2^15 - 1. A value compared against them with BigInteger.compareTo,
     * such as 40000, lies above 32767 and so is out of range.
     */
    private final BigInteger _lowerBound = new BigInteger("-32768");
    private final BigInteger _upperBound = new BigInteger("32767");
    private final int _sizeInBits = 16;

    @Override
    public String getTypeName() {
        return _name;
    }

    @Override
    public void setTypeName(String name) {
        _name = name;
    }

    /**
     * Constructor of ElementaryIntType.
     */
    public ElementaryIntType() {
        setTypeName("INT");
    }

    /**
     * Throws ClassCastException when the recogniser is not an ITypeRecogniser.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser inTypesRecogniser) {
        ((ITypeRecogniser) inTypesRecogniser).isElementaryIntType(this);
    }

    @Override
    public int getSizeInBits() {
        return _sizeInBits;
    }

    @Override
    public BigInteger getUpperBound() {
        return _upperBound;
    }

    @Override
    public BigInteger getLowerBound() {
        return _lowerBound;
    }
}
