/*
 * Describes SAFESINT as a range type with fixed signed 8-bit bounds and size, which a type
 * recogniser identifies through a callback with this instance.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * SAFESINT ist ein skalarer Typ, der eine vorzeichenbehaftete Ganzzahl mit einer Wortbreite von 8 Bit
 * darstellt. Der Wertebereich erstreckt sich von -128 bis 127.
 * 
 */
public class ElementarySafeSIntType extends AElementaryRangeType implements IType{

    private String _name;

    public ElementarySafeSIntType() {
        // Sets the default name, which setTypeName may later replace; bounds and size stay fixed.
        this.setTypeName("SAFESINT");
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
        ((ITypeRecogniser)visitor).isElementarySafeSintType(this);
    }

    /**
     * The bounds are -2^7 and 2^7-1, the whole range of an 8-bit two's-complement value.
     */
    private final BigInteger _lowerBound = new BigInteger("-128");
    private final BigInteger _upperBound = new BigInteger("127");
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
