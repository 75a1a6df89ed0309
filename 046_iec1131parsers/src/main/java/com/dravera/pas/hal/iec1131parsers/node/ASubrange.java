/*
 * Holds a subrange as two constant bounds, lower and upper, stored in inherited fields and set
 * through inherited setters. Cloning, printing and child removal or replacement handle the lower
 * bound before the upper; nothing here compares or checks the bounds.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ASubrange extends PSubrange
{

    public ASubrange()
    {
        // Constructor
    }

    public ASubrange(
        @SuppressWarnings("hiding") PConstant lowerBound,
        @SuppressWarnings("hiding") PConstant upperBound)
    {
        // Constructor
        setLowerBound(lowerBound);

        setUpperBound(upperBound);

    }

    @Override
    public Object clone()
    {
        return new ASubrange(
            cloneNode(this.lowerBound),
            cloneNode(this.upperBound));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubrange(this);
    }

    @Override
    public String toString()
    {
        return "" + toString(this.lowerBound)
                + toString(this.upperBound);
    }

    /**
     * Identity match on either bound; if one node were both bounds only the lower slot would be
     * cleared. Any other node throws RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.lowerBound == child)
        {
            this.lowerBound = null;
            return;
        }

        if(this.upperBound == child)
        {
            this.upperBound = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.lowerBound == oldChild)
        {
            // Replacement goes through the setter of the matching bound; a non-PConstant fails the
            // cast with ClassCastException.
            setLowerBound((PConstant) newChild);
            return;
        }

        if(this.upperBound == oldChild)
        {
            setUpperBound((PConstant) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
