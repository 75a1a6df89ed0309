/*
 * Describes SAFEINT as a range type with fixed signed 16-bit bounds and a bit size, and lets a
 * type recogniser identify it by calling back its SAFEINT-specific method.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * 
 * Ein SAFEINT ist ein skalarer Typ, der eine vorzeichenbehaftete Ganzzahl mit einer Wortbreite von 16 Bit
 * darstellt. Der Wertebereich erstreckt sich von -32768 bis +32767.
 * 
 */
public class ElementarySafeIntType extends AElementaryRangeType implements IType{

    private String _name;

    public ElementarySafeIntType() {
        // Sets the default name, which setTypeName may later replace; the bounds and size stay
        // fixed.
        this.setTypeName("SAFEINT");
    }

    public String getTypeName() {
        return _name;
    }

    public void setTypeName(String name) {
        _name = name;
    }

    /**
     * The cast requires the visitor to be an ITypeRecogniser, otherwise ClassCastException is
     * thrown.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser visitor) {
        ((ITypeRecogniser)visitor).isElementarySafeIntType(this);
    }

    /**
     * Bounds are -2^15 and 2^15-1, the full range of a 16-bit two's-complement value.
     */
    private final BigInteger _lowerBound = new BigInteger("-32768");
    private final BigInteger _upperBound = new BigInteger("32767");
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
