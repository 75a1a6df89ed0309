/*
 * Describes SAFELINT as a range type with fixed signed 64-bit bounds and size, identified by a
 * type recogniser through a callback with this instance.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * Elementarer Typ SAFELINT, vorzeichenbehaftete 64-Bit-Ganzzahl.
 */
public class ElementarySafeLIntType extends AElementaryRangeType implements IType{

    private String _name;

    public ElementarySafeLIntType() {
        // The name is the only mutable state; bounds and size are final.
        this.setTypeName("SAFELINT");
    }

    public String getTypeName() {
        return _name;
    }

    public void setTypeName(String name) {
        _name = name;
    }

    /**
     * Any visitor that is not an ITypeRecogniser fails the cast with ClassCastException.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser visitor) {
        ((ITypeRecogniser)visitor).isElementarySafeLintType(this);
    }

    /**
     * The bounds -2^63 and 2^63-1 equal Long.MIN_VALUE and Long.MAX_VALUE, kept as BigInteger like
     * the other range types.
     */
    private final BigInteger _lowerBound = new BigInteger("-9223372036854775808");
    private final BigInteger _upperBound = new BigInteger("9223372036854775807");
    private final int _sizeInBits =64;

    public BigInteger getLowerBound() {
        return _lowerBound;
    }

    public BigInteger getUpperBound() {
        return _upperBound;
    }

    @Override
    public int getSizeInBits() {
        return _sizeInBits;
    }   
}
