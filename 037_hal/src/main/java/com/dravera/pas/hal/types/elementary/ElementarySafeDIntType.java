/*
 * Models SAFEDINT, which has DINT's signed 32-bit range and width but its own name and recogniser
 * callback. The two types differ only in how the recogniser dispatches on them.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * Represents the elementary SAFEDINT type.
 */
public class ElementarySafeDIntType extends AElementaryRangeType implements IType {
    private String _name;
    /**
     * The range is -2^31 to 2^31 - 1, the Java int range, kept as BigInteger because
     * AElementaryRangeType declares its bounds that way.
     */
    private final BigInteger _lowerBound = new BigInteger("-2147483648");
    private final BigInteger _upperBound = new BigInteger("2147483647");
    private final int _sizeInBits = 32;

    /**
     * Constructor of ElementarySafeDIntType.
     */
    public ElementarySafeDIntType() {
        setTypeName("SAFEDINT");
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
     * Uses isElementarySafeDintType. Throws ClassCastException if the recogniser is not an
     * ITypeRecogniser.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser inTypesRecogniser) {
        ((ITypeRecogniser) inTypesRecogniser).isElementarySafeDintType(this);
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
