/*
 * Describes a value type named BOOL whose values run from 0 to 1 and take one bit. The bounds and
 * width are fixed per instance, while the name can be replaced through setTypeName. recogniseType
 * hands the object to a recogniser callback, so callers can branch on the concrete type without
 * instanceof checks.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * Represents the elementary BOOL type.
 */
public class ElementaryBoolType extends AElementaryRangeType {
    private String _name;
    private final BigInteger _lowerBound = new BigInteger("0", 10);
    private final BigInteger _upperBound = new BigInteger("1", 10);
    private final int _sizeInBits = 1;

    @Override
    public String getTypeName() {
        return _name;
    }

    /**
     * Method that sets the name of this type.
     *
     * @param name type name
     */
    @Override
    public void setTypeName(String name) {
        _name = name;
    }

    /**
     * Constructor of ElementaryBoolType
     */
    public ElementaryBoolType() {
        setTypeName("BOOL");
    }

    /**
     * The recogniser must be an ITypeRecogniser at run time, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser inTypesRecogniser) {
        ((ITypeRecogniser) inTypesRecogniser).isElementaryBoolType(this);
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
