/*
 * Binary node with _left_ and _right_ operand slots behind getL/setL and getR/setR. Only the
 * setters write parent links, and the constructor, clone and replaceChild all use them.
 * removeChild merely nulls a slot and leaves the removed child's parent to its caller. apply casts
 * the Switch to Analysis and calls caseAMulExpression, so any other Switch throws
 * ClassCastException.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node AMulExpression, built the same way as ADivExpression.
 */
public final class AMulExpression
        extends PExpression
{
    private PExpression _left_;
    private PExpression _right_;

    public AMulExpression()
    {
        // Constructor
    }

    public AMulExpression(
            @SuppressWarnings("hiding") PExpression _left_,
            @SuppressWarnings("hiding") PExpression _right_)
    {
        // Constructor
        setL(_left_);

        setR(_right_);

    }

    /**
     * The copy receives cloneNode of each operand through the constructor, so the copied operands
     * become its children via setL and setR.
     */
    @Override
    public Object clone()
    {
        return new AMulExpression(
                cloneNode(this._left_),
                cloneNode(this._right_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAMulExpression(this);
    }

    public PExpression getL()
    {
        return this._left_;
    }

    /**
     * First the current left child loses its parent link, then the incoming node is removed from
     * its former parent, and then it is adopted. Skipping the middle step would leave the node
     * listed under two parents.
     */
    public void setL(PExpression node)
    {
        if(this._left_ != null)
        {
            this._left_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._left_ = node;
    }

    public PExpression getR()
    {
        return this._right_;
    }

    /**
     * Uses the same order as setL. Passing the current left operand moves it here and empties
     * _left_.
     */
    public void setR(PExpression node)
    {
        if(this._right_ != null)
        {
            this._right_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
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

    /**
     * Compares by reference, checking the left slot before the right.
     */
    @Override
    void removeChild(Node child)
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
     * A replacement that is not a PExpression fails the cast before either slot changes.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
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
