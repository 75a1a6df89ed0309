/*
 * Models the signed DINT type as a 32-bit range with fixed bounds and a renamable name.
 * recogniseType routes the object to the recogniser's DINT callback, so type-specific handling
 * lives in the recogniser rather than here.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * Represents the elementary DINT type.
 */
public class ElementaryDIntType extends AElementaryRangeType implements IType {
    private String _name;
    /**
     * The bounds are -2^31 and 2^31 - 1, the same limits as a Java int, stored as BigInteger as
     * AElementaryRangeType requires so they compare directly with the other range types.
     */
    private final BigInteger _lowerBound = new BigInteger("-2147483648");
    private final BigInteger _upperBound = new BigInteger("2147483647");
    private final int _sizeInBits = 32;

    /**
     * Constructor of ElementaryDIntType.
     */
    public ElementaryDIntType() {
        setTypeName("DINT");
    }

    @Override
    public String getTypeName() {
        return _name;

    }

    @Override
    public void setTypeName(String name) {
        _name = name;
    }

    @Override
    public void recogniseType(IASTTypesRecogniser inTypesRecogniser) {
        ((ITypeRecogniser) inTypesRecogniser).isElementaryDintType(this);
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
