/*
 * Describes SAFELWORD as a range type with fixed unsigned 64-bit bounds and size, which a type
 * recogniser identifies through a callback with this instance.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * 
 * Ein SAFELWORD ist ein skalarer Typ, der ein vorzeichenfreies Wort mit einer Wortbreite von 64 Bit darstellt.
 * Der Wertebereich erstreckt sich von 0 bis FFFFFFFFFFFFFFFF.
 * 
 */
public class ElementarySafeLWordType extends AElementaryRangeType implements IType{

    private String _name;

    public ElementarySafeLWordType() {
        // Sets the replaceable default name; bounds and size are final.
        this.setTypeName("SAFELWORD");
    }

    public String getTypeName() {
        return _name;
    }

    public void setTypeName(String name) {
        _name = name;
    }

    /**
     * Throws ClassCastException if the visitor is not an ITypeRecogniser.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser visitor) {
        ((ITypeRecogniser)visitor).isElementarySafeLwordType(this);
    }

    private final BigInteger _lowerBound = new BigInteger("0", 10);
    /**
     * FFFFFFFFFFFFFFFF in radix 16 is 2^64-1 = 18446744073709551615, larger than any long, which
     * is why BigInteger holds it; this equals the SAFEULINT upper bound.
     */
    private final BigInteger _upperBound = new BigInteger("FFFFFFFFFFFFFFFF", 16);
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
