/*
 * Models SAFEBOOL with the same 0 to 1 range and one-bit width as BOOL, but with a distinct name
 * and its own recogniser callback. The recogniser can therefore tell the two apart even though
 * their bounds compare equal.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * Represents the elementary SAFEBOOL type.
 */
public class ElementarySafeBoolType extends AElementaryRangeType implements IType {
    private String _name;
    private final BigInteger _lowerBound = new BigInteger("0", 10);
    private final BigInteger _upperBound = new BigInteger("1", 10);
    private final int _sizeInBits = 1;

    /**
     * Constructor of ElementarySafeBoolType.
     */
    public ElementarySafeBoolType() {
        setTypeName("SAFEBOOL");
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
     * Dispatches to isElementarySafeBoolType, not the BOOL callback. A ClassCastException follows
     * if the recogniser is not an ITypeRecogniser.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser inTypesRecogniser) {
        ((ITypeRecogniser) inTypesRecogniser).isElementarySafeBoolType(this);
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
