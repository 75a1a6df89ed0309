/*
 * Describes SAFEUINT as a range type with fixed unsigned 16-bit bounds and size, which a type
 * recogniser identifies by calling back its SAFEUINT-specific method.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * 
 * Ein SAFEUINT ist ein skalarer Typ, der ein vorzeichenfreies Wort mit einer Wortbreite von 16 Bit darstellt.
 * Der Wertebereich erstreckt sich von 0 bis 65535.
 * 
 */
public class ElementarySafeUIntType extends AElementaryRangeType implements IType{

    private String _name;

    public ElementarySafeUIntType() {
        // Sets the replaceable default name; bounds and size are final.
        this.setTypeName("SAFEUINT");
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
        ((ITypeRecogniser)visitor).isElementarySafeUintType(this);
    }

    private final BigInteger _lowerBound = new BigInteger("0");
    /**
     * 65535 is 2^16-1, the largest value of 16 unsigned bits, the same range as SAFEWORD.
     */
    private final BigInteger _upperBound = new BigInteger("65535");
    private final int _sizeInBits = 16;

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
