/*
 * Represents a node wrapping one real-literal token child. The setter keeps the parent link
 * consistent by releasing the old token and detaching the new one from its former parent, and the
 * constructor, clone and replaceChild all go through it; apply dispatches to an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ANoqualRealPpToken extends PRealPpToken
{
    private TTkRealLiteral _tkRealLiteral_;

    public ANoqualRealPpToken()
    {
        // Constructor
    }

    public ANoqualRealPpToken(
        @SuppressWarnings("hiding") TTkRealLiteral _tkRealLiteral_)
    {
        // Constructor
        setTkRealLiteral(_tkRealLiteral_);

    }

    @Override
    public Object clone()
    {
        return new ANoqualRealPpToken(
            cloneNode(this._tkRealLiteral_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANoqualRealPpToken(this);
    }

    public TTkRealLiteral getTkRealLiteral()
    {
        return this._tkRealLiteral_;
    }

    /**
     * Releases the old token, removes the new one from its current parent, then adopts it; null
     * just empties the slot.
     */
    public void setTkRealLiteral(TTkRealLiteral node)
    {
        if(this._tkRealLiteral_ != null)
        {
            this._tkRealLiteral_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._tkRealLiteral_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._tkRealLiteral_);
    }

    /**
     * Only clears the field by identity; the caller resets the child's parent, and any other node
     * throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._tkRealLiteral_ == child)
        {
            this._tkRealLiteral_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._tkRealLiteral_ == oldChild)
        {
            // Goes through the setter, so null empties the slot and a token of another type fails
            // the cast.
            setTkRealLiteral((TTkRealLiteral) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
