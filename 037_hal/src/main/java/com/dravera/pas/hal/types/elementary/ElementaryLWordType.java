/*
 * Models LWORD as an unsigned 64-bit range from 0 to 2^64 - 1 with a renamable name. recogniseType
 * forwards the object to the recogniser's LWORD callback.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * Represents the elementary LWORD type.
 */
public class ElementaryLWordType extends AElementaryRangeType implements IType {
    private String _name;
    private final BigInteger _lowerBound = new BigInteger("0", 10);
    /**
     * Base 16: sixteen F digits give 18446744073709551615, which is above Long.MAX_VALUE, so no
     * Java primitive integer can hold it and BigInteger is needed.
     */
    private final BigInteger _upperBound = new BigInteger("FFFFFFFFFFFFFFFF", 16);
    private final int _sizeInBits = 64;

    /**
     * Constructor of ElementaryLWordType.
     */
    public ElementaryLWordType() {
        setTypeName("LWORD");
    }

    @Override
    public String getTypeName() {

        return _name;
    }

    @Override
    public void setTypeName(String name) {
        _name = name;
    }

    /**
     * The recogniser must be an ITypeRecogniser or the cast throws ClassCastException.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser inTypesRecogniser) {
        ((ITypeRecogniser) inTypesRecogniser).isElementaryLwordType(this);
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
