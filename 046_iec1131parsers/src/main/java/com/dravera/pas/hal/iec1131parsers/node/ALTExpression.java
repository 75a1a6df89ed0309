/*
 * Expression node with the same shape as ALTExpression's siblings: two PExpression children, _l_
 * and _r_, each kept through a setter that orphans the previous child and detaches the incoming
 * one from its old parent before linking it here. The removal and replacement callbacks let other
 * nodes take a child away during such a move. clone builds a new node whose children are parented
 * to it by the constructor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALTExpression extends PExpression
{
    private PExpression _l_;
    private PExpression _r_;

    public ALTExpression()
    {
        // Constructor
    }

    /**
     * Runs both setters, so nodes passed in are taken out of any earlier parent.
     */
    public ALTExpression(
        @SuppressWarnings("hiding") PExpression _l_,
        @SuppressWarnings("hiding") PExpression _r_)
    {
        // Constructor
        setL(_l_);

        setR(_r_);

    }

    @Override
    public Object clone()
    {
        return new ALTExpression(
            cloneNode(this._l_),
            cloneNode(this._r_));
    }

    /**
     * The visitor must be an Analysis, or this cast fails with ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALTExpression(this);
    }

    public PExpression getL()
    {
        return this._l_;
    }

    public void setL(PExpression node)
    {
        // Resetting the old child's parent first stops it from still pointing at this node after
        // replacement.
        if(this._l_ != null)
        {
            this._l_.parent(null);
        }

        if(node != null)
        {
            // A node can have only one parent, so the previous owner is told to drop its reference
            // before this node claims it.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._l_ = node;
    }

    public PExpression getR()
    {
        return this._r_;
    }

    public void setR(PExpression node)
    {
        if(this._r_ != null)
        {
            this._r_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._r_ = node;
    }

    @Override
    public String toString()
    {
        return "" + toString(this._l_) + toString(this._r_);
    }

    /**
     * Checks _l_ before _r_ by identity; a node that matches neither throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._l_ == child)
        {
            this._l_ = null;
            return;
        }

        if(this._r_ == child)
        {
            this._r_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Replacement goes through setL or setR, so it gets the same detaching and parent linking; a
     * wrong-typed newChild fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._l_ == oldChild)
        {
            setL((PExpression) newChild);
            return;
        }

        if(this._r_ == oldChild)
        {
            setR((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
