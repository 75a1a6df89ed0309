/*
 * Tree node for a usint subrange specification with an initializer, wrapping one inherited
 * subrange child. The constructor, clone and replaceChild all go through setSubrange, while
 * removeChild only nulls the field. A node other than the current subrange makes either hook
 * throw.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUsintSubrangeSpecInit extends PSubrangeSpecInit
{
    public AUsintSubrangeSpecInit()
    {
    }

    public AUsintSubrangeSpecInit(
        @SuppressWarnings("hiding") PSubrange _subrange_)
    {
        // Constructor
        setSubrange(_subrange_);

    }

    @Override
    public Object clone()
    {
        return new AUsintSubrangeSpecInit(
            cloneNode(this._subrange_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUsintSubrangeSpecInit(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subrange_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if (this._subrange_ == child)
        {
            this._subrange_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Replacing with null leaves the node with no subrange; a newChild that is not a PSubrange
     * throws on the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (this._subrange_ == oldChild)
        {
            setSubrange((PSubrange) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
