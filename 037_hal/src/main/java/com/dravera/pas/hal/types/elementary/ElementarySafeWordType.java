/*
 * Describes SAFEWORD as a range type with fixed unsigned 16-bit bounds and size, which a type
 * recogniser identifies through a callback with this instance.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * 
 * Ein SAFEWORD ist ein skalarer Typ, der ein vorzeichenfreies Wort mit einer Wortbreite von 16 Bit
 * darstellt. Der Wertebereich erstreckt sich von 0 bis FFFF.
 * 
 */
public class ElementarySafeWordType extends AElementaryRangeType implements IType{

    private String _name;

    public ElementarySafeWordType() {
        // Sets the replaceable default name; bounds and size are final.
        this.setTypeName("SAFEWORD");
    }

    public String getTypeName() {
        return _name;
    }

    public void setTypeName(String name) {
        _name = name;
    }

    /**
     * Casting requires the visitor to be an ITypeRecogniser, otherwise ClassCastException is
     * thrown.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser visitor) {
        ((ITypeRecogniser)visitor).isElementarySafeWordType(this);
    }

    private final BigInteger _lowerBound = new BigInteger("0", 10);
    /**
     * FFFF in radix 16 is 65535, or 2^16-1, the same upper bound that SAFEUINT writes in decimal.
     */
    private final BigInteger _upperBound = new BigInteger("FFFF", 16);
    private final int _sizeInBits =16;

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
