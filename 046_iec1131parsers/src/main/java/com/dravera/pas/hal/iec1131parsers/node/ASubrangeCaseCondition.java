/*
 * Uses a subrange as a case condition, holding it as the single child. The setter orphans the
 * previous subrange and detaches the new one from any other parent before adopting it; removeChild
 * and replaceChild accept only that child and throw RuntimeException for any other.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ASubrangeCaseCondition extends PCaseCondition
{
    private PSubrange subrange;

    public ASubrangeCaseCondition()
    {
        // Constructor
    }

    public ASubrangeCaseCondition(
        @SuppressWarnings("hiding") PSubrange subrange)
    {
        // Constructor
        setSubrange(subrange);

    }

    @Override
    public Object clone()
    {
        return new ASubrangeCaseCondition(
            cloneNode(this.subrange));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubrangeCaseCondition(this);
    }

    public PSubrange getSubrange()
    {
        return this.subrange;
    }

    /**
     * Old child first loses its parent, then the new node leaves its old parent and is adopted;
     * setting the current child again keeps it attached, and null clears the slot.
     */
    public void setSubrange(PSubrange node)
    {
        if(this.subrange != null)
        {
            this.subrange.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.subrange = node;
    }

    @Override
    public String toString()
    {
        return "" + toString(this.subrange);
    }

    /**
     * Only the subrange slot is checked, by identity.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.subrange == child)
        {
            this.subrange = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.subrange == oldChild)
        {
            // The setter handles detaching; a non-PSubrange newChild fails the cast.
            setSubrange((PSubrange) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
