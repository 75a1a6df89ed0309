/*
 * Represents a subrange specification with a single subrange child. apply passes it to an Analysis
 * visitor, and the edit methods act only on that subrange.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ASafeSintSubrangeSpecInit, built the same way as AIntSubrangeSpecInit.
 */
@SuppressWarnings("nls")
public final class ASafeSintSubrangeSpecInit extends PSubrangeSpecInit
{
    public ASafeSintSubrangeSpecInit()
    {
        // Constructor
    }

    public ASafeSintSubrangeSpecInit(
        @SuppressWarnings("hiding") PSubrange _subrange_)
    {
        // Constructor
        setSubrange(_subrange_);

    }

    @Override
    public Object clone()
    {
        // Rebuilds through the constructor with the subrange returned by cloneNode.
        return new ASafeSintSubrangeSpecInit(
            cloneNode(this._subrange_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASafeSintSubrangeSpecInit(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subrange_);
    }

   /**
    * Clears the subrange only when child is that same node by reference; otherwise it raises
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
     * Goes through setSubrange, so null clears the subrange and a node that is not a PSubrange
     * fails the cast.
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
