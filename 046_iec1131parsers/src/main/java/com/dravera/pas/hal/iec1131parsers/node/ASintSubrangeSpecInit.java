/*
 * Represents a subrange specification with initialisation whose single child, the subrange, is
 * kept in an inherited field and set through setSubrange.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASintSubrangeSpecInit extends PSubrangeSpecInit
{
    public ASintSubrangeSpecInit()
    {
        // Constructor
    }

    public ASintSubrangeSpecInit(
        @SuppressWarnings("hiding") PSubrange subrange)
    {
        // Constructor
        setSubrange(subrange);

    }

    @Override
    public Object clone()
    {
        return new ASintSubrangeSpecInit(
            cloneNode(this._subrange_));
    }

    /**
     * Dispatches to caseASintSubrangeSpecInit on the visitor cast to Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASintSubrangeSpecInit(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subrange_);
    }

    /**
     * Nulls the subrange slot when that subrange is adopted by another node; any other node throws
     * RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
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
     * Passes newChild to setSubrange after a PSubrange cast; other types throw ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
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
