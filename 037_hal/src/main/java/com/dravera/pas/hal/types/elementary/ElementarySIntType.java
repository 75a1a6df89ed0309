/*
 * Models the signed eight-bit SINT type with bounds -128 and 127 and a renamable name.
 * recogniseType hands the object to the recogniser's SINT callback.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * Represents the elementary SINT type.
 */
public class ElementarySIntType extends AElementaryRangeType implements IType {
    private String _name;
    /**
     * The bounds are -2^7 and 2^7 - 1. They use the same eight bits as BYTE but are shifted to be
     * signed, so 200 fits BYTE yet lies outside SINT.
     */
    private final BigInteger _lowerBound = new BigInteger("-128");
    private final BigInteger _upperBound = new BigInteger("127");
    private final int _sizeInBits = 8;

    /**
     * Constructor of ElementarySIntType.
     */
    public ElementarySIntType() {
        setTypeName("SINT");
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
     * Throws ClassCastException when the recogniser is not an ITypeRecogniser.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser inTypesRecogniser) {
        ((ITypeRecogniser) inTypesRecogniser).isElementarySintType(this);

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
