/*
 * Wraps a single TTkEndType token as the PEndPou variant that visitors handle in caseATypeEndPou.
 * Its only child is kept through setTkEndType, which keeps the token's parent link in step with
 * this node. The remaining methods clone, print, remove or replace that one child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ATypeEndPou extends PEndPou
{
    private TTkEndType _tkEndType_;

    public ATypeEndPou()
    {
        // Constructor
    }

    public ATypeEndPou(
        @SuppressWarnings("hiding") TTkEndType _tkEndType_)
    {
        // Constructor
        setTkEndType(_tkEndType_);

    }

    @Override
    public Object clone()
    {
        return new ATypeEndPou(
            cloneNode(this._tkEndType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATypeEndPou(this);
    }

    public TTkEndType getTkEndType()
    {
        return this._tkEndType_;
    }

    public void setTkEndType(TTkEndType node)
    {
        // Release the previous token first; passing null leaves the slot empty.
        if(this._tkEndType_ != null)
        {
            this._tkEndType_.setParent(null);
        }

        if(node != null)
        {
            // A token still attached elsewhere is taken out of its old parent so that it ends up
            // under exactly one parent.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._tkEndType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkEndType_);
    }

    @Override
    void removeChild(Node child)
    {
        // Reference comparison; the removed token keeps its parent link until the caller changes
        // it.
        if(this._tkEndType_ == child)
        {
            this._tkEndType_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._tkEndType_ == oldChild)
        {
            setTkEndType((TTkEndType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
