/*
 * Models a two-sided expression node in the syntax tree whose left and right expression children
 * are owned through parent links. Each setter releases the previous child, pulls the new one out
 * of any other parent via removeChild, then adopts it, so a node moved by a setter leaves its old
 * position. removeChild and replaceChild serve that move and other tree edits. apply routes the
 * node to an Analysis visitor, clone rebuilds it from copied children, and toString concatenates
 * both children's text.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AGTExpression extends PExpression
{
    private PExpression _left_;
    private PExpression _right_;

    public AGTExpression()
    {
        // Constructor
    }

    /**
     * Null arguments are allowed and leave that side empty; non-null ones are detached from any
     * earlier parent.
     */
    public AGTExpression(
        @SuppressWarnings("hiding") PExpression _left_,
        @SuppressWarnings("hiding") PExpression _right_)
    {
        // Constructor
        setL(_left_);

        setR(_right_);

    }

    @Override
    public Object clone()
    {
        return new AGTExpression(
            cloneNode(this._left_),
            cloneNode(this._right_));
    }

    /**
     * Because of the cast, a Switch that is not an Analysis fails with ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGTExpression(this);
    }

    public PExpression getL()
    {
        return this._left_;
    }

    public void setL(PExpression node)
    {
        if(this._left_ != null)
        {
            this._left_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._left_ = node;
    }

    public PExpression getR()
    {
        return this._right_;
    }

    /**
     * The old right child is unlinked before the new one is adopted, so it no longer reports this
     * node as its parent.
     */
    public void setR(PExpression node)
    {
        if(this._right_ != null)
        {
            this._right_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._right_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._left_)
            + toString(this._right_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._left_ == child)
        {
            this._left_ = null;
            return;
        }

        if(this._right_ == child)
        {
            this._right_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to the matching setter, which both unlinks oldChild and adopts newChild; a
     * non-null newChild that is not a PExpression fails the cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._left_ == oldChild)
        {
            setL((PExpression) newChild);
            return;
        }

        if(this._right_ == oldChild)
        {
            setR((PExpression) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
