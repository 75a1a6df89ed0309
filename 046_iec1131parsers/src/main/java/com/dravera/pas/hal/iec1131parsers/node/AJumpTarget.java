/*
 * Jump target node wrapping one label identifier, held in an inherited field and set through
 * setLabel. The constructor, clone and replaceChild go through that setter, while removeChild only
 * nulls the field when the given node is the label.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AJumpTarget extends PJumpTarget
{
    public AJumpTarget()
    {
        // Constructor
    }

    public AJumpTarget(
        @SuppressWarnings("hiding") TTkIdentifier _label_)
    {
        // Constructor
        setLabel(_label_);

    }

    @Override
    public Object clone()
    {
        // The label passes through cloneNode, and the one-argument constructor attaches the
        // result.
        return new AJumpTarget(
            cloneNode(this._label_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAJumpTarget(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._label_);
    }

   @Override
   void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._label_ == child)
        {
            this._label_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._label_ == oldChild)
        {
            setLabel((TTkIdentifier) newChild);
            return;
        }

        // Thrown when oldChild is not the held label instance.
        throw new RuntimeException("Not a child.");
    }
}
