/*
 * Holds an inclusive range of long values from lower to upper, counts its members and compares by
 * bounds against any IRange implementation. It can be built from two bounds, copied from another
 * Region or cloned, and the no-argument form gives the range 0 to 0.
 */
package com.dravera.ssp.compiler.common.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

public class Region implements IRange, Cloneable
{
    private static final long serialVersionUID = -3226866892589004207L;
    /**
     * Both bounds are package-visible, so classes in this package can set them without going
     * through the setters.
     */
    long lower = 0;
    long upper = 0;

    public Region(long lower, long upper)
    {
        this.lower = lower;
        this.upper = upper;
    }

    public Region(Region other)
    {
        this.lower = other.lower;
        this.upper = other.upper;
    }

    public Region()
    {

    }

    /**
     * @return the lower
     */
    @Override
    public long lower()
    {
        return this.lower;
    }

    /**
     * @param lower the lower to set
     */
    public void setLower(final long lower)
    {
        this.lower = lower;
    }

    /**
     * @return the upper
     */
    @Override
    public long upper()
    {
        return this.upper;
    }

    /**
     * @param upper the upper to set
     */
    public void setUpper(final long upper)
    {
        this.upper = upper;
    }

    @Override
    public Region clone()
    {
        Region newRegion = null;

        newRegion = new Region();
        newRegion.lower = this.lower;
        newRegion.upper = this.upper;

        return newRegion;
    }

    @Override
    public long size()
    {
        // Both bounds are included, so lower 3 and upper 5 give 5 - 3 + 1 = 3, and a default
        // Region of 0 to 0 has size 1.
        return (this.upper - this.lower) + 1L;
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;

        // Folds each 64-bit bound into 32 bits by XOR-ing its high and low halves.
        result = prime * result + (int) (this.lower ^ (this.lower >>> 32));
        result = prime * result + (int) (this.upper ^ (this.upper >>> 32));
        return result;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null)
        {
            return false;
        }

        // Any IRange with the same bounds counts as equal, not only another Region.
        if (!(obj instanceof IRange))
        {
            return false;
        }

        final IRange other = (IRange) obj;
        if (this.lower != other.lower())
        {
            return false;
        }

        if (this.upper != other.upper())
        {
            return false;
        }

        return true;
    }

}
