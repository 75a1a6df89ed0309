/*
 * Models the BYTE type as an unsigned range of 0 to 255 held in eight bits, with a name that
 * starts as BYTE and may be changed later. recogniseType passes the object back to the
 * recogniser's BYTE callback.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * Represents the elementary BYTE type.
 */
public class ElementaryByteType extends AElementaryRangeType implements IType {
    private String _name;
    private final BigInteger _lowerBound = new BigInteger("0", 10);
    /**
     * Parsed in base 16, so FF gives 255, which is 2^8 - 1 and matches the eight bits below.
     */
    private final BigInteger _upperBound = new BigInteger("FF", 16);
    private final int _sizeInBits = 8;

    /**
     * Constructor of ElementaryByteType.
     */
    public ElementaryByteType() {
        setTypeName("BYTE");
    }

    @Override
    public String getTypeName() {
        return _name;
    }

    /**
     * Method that sets the name of this type.
     *
     * @param name type name
     */
    @Override
    public void setTypeName(String name) {
        _name = name;
    }

    /**
     * Throws ClassCastException if the recogniser is not an ITypeRecogniser.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser inTypesRecogniser) {
        ((ITypeRecogniser) inTypesRecogniser).isElementaryByteType(this);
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
