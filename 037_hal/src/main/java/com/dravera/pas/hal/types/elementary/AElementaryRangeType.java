package com.dravera.pas.hal.types.elementary;

import com.dravera.pas.hal.types.AType;

import java.math.BigInteger;

/**
 * Abstract base class of elementary range type classes.
 */
public abstract class AElementaryRangeType extends AType {

    /**
     * Method that returns the lower bound of the range type represented by this object.
     *
     * @return the lower bound
     */
    public abstract BigInteger getLowerBound();

    /**
     * Method that returns the upper bound of the range type represented by this object.
     *
     * @return the upper bound
     */
    public abstract BigInteger getUpperBound();

    /**
     * Method that returns the size in bits of the range type represented by this object.
     *
     * @return the size in bits
     */
    public abstract int getSizeInBits();
}
