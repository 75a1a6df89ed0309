/*
 * Models the signed 64-bit LINT type with fixed bounds and a renamable name. recogniseType passes
 * the object to the recogniser's LINT callback.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * Represents the elementary LINT type.
 */
public class ElementaryLIntType extends AElementaryRangeType implements IType {
    private String _name;
    /**
     * The bounds equal Long.MIN_VALUE and Long.MAX_VALUE, that is -2^63 and 2^63 - 1. Holding them
     * as BigInteger lets results such as the upper bound plus one be computed without wrapping.
     */
    private final BigInteger _lowerBound = new BigInteger("-9223372036854775808");
    private final BigInteger _upperBound = new BigInteger("9223372036854775807");
    private final int _sizeInBits = 64;

    /**
     * Constructor of ElementaryLIntType.
     */
    public ElementaryLIntType() {
        setTypeName("LINT");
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
        ((ITypeRecogniser) inTypesRecogniser).isElementaryLintType(this);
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
