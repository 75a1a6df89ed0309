/*
 * Pairs a min token with a fractionalPart token, both stored in inherited slots. The constructor
 * and replaceChild go through inherited setters, removeChild empties a slot in place, and apply
 * passes the node on to an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node with two integer-token children, min and fractionalPart, both held in inherited slots.
 * Either one may be null.
 */
@SuppressWarnings("nls")
public final class AMinutes extends PMinutes
{
    public AMinutes()
    {
        // Constructor
    }

    public AMinutes(
        @SuppressWarnings("hiding") TTkInteger min,
        @SuppressWarnings("hiding") TTkInteger fractionalPart)
    {
        // Constructor
        setMin(min);

        setFractionalPart(fractionalPart);

    }

    /**
     * The clone passes cloneNode of both slots into the constructor, so the copy is built through
     * the same setters.
     */
    @Override
    public Object clone()
    {
        return new AMinutes(
            cloneNode(this.min),
            cloneNode(this.fractionalPart));
    }

    /**
     * The Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMinutes(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.min)
            + toString(this.fractionalPart);
    }

    /**
     * Only the slot is set to null. The check order is min, then fractionalPart, and anything else
     * throws.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.min == child)
        {
            this.min = null;
            return;
        }

        if(this.fractionalPart == child)
        {
            this.fractionalPart = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A replacement that is not a TTkInteger fails the cast before either slot changes.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.min == oldChild)
        {
            setMin((TTkInteger) newChild);
            return;
        }

        if(this.fractionalPart == oldChild)
        {
            setFractionalPart((TTkInteger) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
