/*
 * Tree node for a POU end made of a single end-var token. setTkEndVar owns the parent link, and
 * the constructor and replaceChild both use it, while clone rebuilds through the constructor.
 * removeChild only clears the field when another parent takes the token.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AVarEndPou extends PEndPou
{
    private TTkEndVar _tkEndVar_;

    public AVarEndPou()
    {
    }

    public AVarEndPou(
        @SuppressWarnings("hiding") TTkEndVar _tkEndVar_)
    {
        // Constructor
        setTkEndVar(_tkEndVar_);

    }

    @Override
    public Object clone()
    {
        return new AVarEndPou(
            cloneNode(this._tkEndVar_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAVarEndPou(this);
    }

    public TTkEndVar getTkEndVar()
    {
        return this._tkEndVar_;
    }

    /**
     * The current token is unparented first, then the incoming one is removed from any earlier
     * parent through that parent's removeChild and only then pointed here; null leaves the node
     * without a token.
     */
    public void setTkEndVar(TTkEndVar node)
    {
        if (this._tkEndVar_ != null)
        {
            this._tkEndVar_.parent(null);
        }

        if (node != null)
        {
            if (node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._tkEndVar_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkEndVar_);
    }

    /**
     * Reached from another node's setter when the token moves away; anything but the current token
     * throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if (this._tkEndVar_ == child)
        {
            this._tkEndVar_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The cast runs before setTkEndVar, so a wrong-typed newChild throws and the field is
     * untouched.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (this._tkEndVar_ == oldChild)
        {
            setTkEndVar((TTkEndVar) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
