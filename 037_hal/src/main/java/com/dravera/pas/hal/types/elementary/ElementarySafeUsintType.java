/*
 * Describes SAFEUSINT as a range type with fixed unsigned 8-bit bounds and size, which a type
 * recogniser identifies by calling back its SAFEUSINT-specific method.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * 
 * SAFEUSINT ist ein skalarer Typ, der eine vorzeichenfreie Ganzzahl mit einer Wortbreite von 8 Bit darstellt.
 * Der Wertebereich erstreckt sich von 0 bis 255.
 * 
 */
public class ElementarySafeUsintType extends AElementaryRangeType implements IType{

    private String _name;

    public ElementarySafeUsintType() {
        // Sets the default name, which setTypeName may later replace; bounds and size stay fixed.
        this.setTypeName("SAFEUSINT");
    }

    public String getTypeName() {
        return _name;
    }

    public void setTypeName(String name) {
        _name = name;
    }

    /**
     * A visitor that is not an ITypeRecogniser makes the cast throw ClassCastException.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser visitor) {
        ((ITypeRecogniser)visitor).isElementarySafeUsintType(this);
    }

    private final BigInteger _lowerBound = new BigInteger("0");
    /**
     * 255 is 2^8-1, the largest value of 8 unsigned bits.
     */
    private final BigInteger _upperBound = new BigInteger("255");
    private final int _sizeInBits = 8;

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
