/*
 * Models SAFEDWORD, matching DWORD's unsigned 32-bit range and width while keeping a separate name
 * and recogniser callback. The recogniser can therefore distinguish the two.
 */
package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.math.BigInteger;

/**
 * Represents the elementary SAFEDWORD type.
 */
public class ElementarySafeDWordType extends AElementaryRangeType implements IType {
    private String _name;
    private final BigInteger _lowerBound = new BigInteger("0", 10);
    /**
     * Base 16: FFFFFFFF is 4294967295, that is 2^32 - 1, which exceeds Integer.MAX_VALUE.
     */
    private final BigInteger _upperBound = new BigInteger("FFFFFFFF", 16);
    private final int _sizeInBits = 32;

    /**
     * Constructor of ElementarySafeDWordType.
     */
    public ElementarySafeDWordType() {
        // The initial name is SAFEDWORD. A later setTypeName call replaces it while the bounds and
        // width stay fixed.
        setTypeName("SAFEDWORD");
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
     * Uses isElementarySafeDwordType. The recogniser must be an ITypeRecogniser or the cast throws
     * ClassCastException.
     */
    @Override
    public void recogniseType(IASTTypesRecogniser inTypesRecogniser) {
        ((ITypeRecogniser) inTypesRecogniser).isElementarySafeDwordType(this);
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
