/*
 * Models DWORD as an unsigned 32-bit range from 0 to 4294967295 with a renamable name.
 * recogniseType sends the object to the recogniser's DWORD callback.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * Represents the elementary DWORD type.
 */
public class ElementaryDWordType extends AElementaryRangeType implements IType {
    private String _name;
    private final BigInteger _lowerBound = new BigInteger("0", 10);
    /**
     * Base 16: FFFFFFFF is 4294967295, i.e. 2^32 - 1, which exceeds Integer.MAX_VALUE, so it fits
     * only in a long or a BigInteger.
     */
    private final BigInteger _upperBound = new BigInteger("FFFFFFFF", 16);
    private final int _sizeInBits = 32;

    /**
     * Constructor of ElementaryDWordType.
     */
    public ElementaryDWordType() {
        setTypeName("DWORD");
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
     * The recogniser must be an ITypeRecogniser or the cast throws ClassCastException.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser inTypesRecogniser) {
        ((ITypeRecogniser) inTypesRecogniser).isElementaryDwordType(this);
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
