/*
 * Describes SAFEUDINT as a range type with fixed unsigned 32-bit bounds and size, which a type
 * recogniser identifies through a callback with this instance.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * 
 * SAFEUDINT ist ein skalarer Typ, der eine vorzeichenfreie Ganzzahl mit einer Wortbreite von 32 Bit darstellt.
 * Der Wertebereich erstreckt sich von 0 bis 4294967295.
 * 
 */
public class ElementarySafeUdintType extends AElementaryRangeType implements IType{

    private String _name;

    public ElementarySafeUdintType() {
        // Sets the default name, which setTypeName may later replace; bounds and size stay fixed.
        this.setTypeName("SAFEUDINT");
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
        ((ITypeRecogniser)visitor).isElementarySafeUdintType(this);
    }
    
    private final BigInteger _lowerBound = new BigInteger("0");
    /**
     * 4294967295 is 2^32-1, above int's maximum of 2147483647, so the bound needs a wider type
     * than int.
     */
    private final BigInteger _upperBound = new BigInteger("4294967295");
    private final int _sizeInBits = 32;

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
