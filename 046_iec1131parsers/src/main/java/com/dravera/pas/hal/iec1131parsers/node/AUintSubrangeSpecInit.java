/*
 * Parse-tree node for a subrange specification that holds one inherited subrange child. The
 * constructor passes the child to setSubrange, and clone copies it into a new node. apply calls
 * caseAUintSubrangeSpecInit on an Analysis visitor, and the child hooks let other nodes detach or
 * replace the subrange.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUintSubrangeSpecInit extends PSubrangeSpecInit
{

    public AUintSubrangeSpecInit()
    {
        // Constructor
    }

    public AUintSubrangeSpecInit(
        @SuppressWarnings("hiding") PSubrange _subrange_)
    {
        // Constructor
        setSubrange(_subrange_);

    }

    @Override
    public Object clone()
    {
        return new AUintSubrangeSpecInit(
            cloneNode(this._subrange_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUintSubrangeSpecInit(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subrange_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._subrange_ == child)
        {
            // Only the field is cleared; the removed subrange keeps its parent link until the
            // caller sets a new one.
            this._subrange_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._subrange_ == oldChild)
        {
            // Routed through setSubrange. A newChild that is not a PSubrange or null throws
            // ClassCastException.
            setSubrange((PSubrange) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
