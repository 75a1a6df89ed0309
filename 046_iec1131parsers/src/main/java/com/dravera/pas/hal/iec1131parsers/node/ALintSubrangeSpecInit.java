/*
 * Wraps one subrange child, kept in the _subrange_ field inherited from PSubrangeSpecInit. The
 * constructor and replaceChild attach it through setSubrange, clone copies it with cloneNode, and
 * removeChild only clears the field.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ALintSubrangeSpecInit, built the same way as ADintSubrangeSpecInit.
 */
public final class ALintSubrangeSpecInit
        extends PSubrangeSpecInit
{
    public ALintSubrangeSpecInit()
    {
        // Constructor
    }

    public ALintSubrangeSpecInit(
            @SuppressWarnings("hiding") PSubrange _subrange_)
    {
        // Constructor
        setSubrange(_subrange_);

    }

    @Override
    public Object clone()
    {
        return new ALintSubrangeSpecInit(
                cloneNode(this._subrange_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALintSubrangeSpecInit(this);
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
        if(this._subrange_ == child)
        {
            this._subrange_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._subrange_ == oldChild)
        {
            // A null newChild clears the subrange through the setter; a type other than PSubrange
            // fails the cast before the tree is changed.
            setSubrange((PSubrange) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
