/*
 * Tree node with one PSubrange child, kept in a field and setter inherited from PSubrangeSpecInit,
 * and dispatched to Analysis.caseADintSubrangeSpecInit by apply.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ADintSubrangeSpecInit
        extends PSubrangeSpecInit
{
    public ADintSubrangeSpecInit()
    {
        // Constructor
    }

    public ADintSubrangeSpecInit(
            @SuppressWarnings("hiding") PSubrange _subrange_)
    {
        // Constructor
        setSubrange(_subrange_);

    }

    @Override
    public Object clone()
    {
        return new ADintSubrangeSpecInit(
                cloneNode(this._subrange_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADintSubrangeSpecInit(this);
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this._subrange_);
    }

    /**
     * Clears the subrange slot only when child is that exact object; any other node throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._subrange_ == child)
        {
            this._subrange_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Forwards to setSubrange, so newChild must be a PSubrange or null, or the cast fails.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._subrange_ == oldChild)
        {
            setSubrange((PSubrange) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
