/*
 * Binary expression node with left and right PExpression children, stored in _left_ and _right_
 * and reached through getL/setL and getR/setR. The setters keep parent links in step; replaceChild
 * calls them when it finds oldChild by identity, and removeChild only clears a field. clone builds
 * a new node from copyNode of each child, and toString joins nodeToString of left, then right,
 * with no separator.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node AOrExpression, built the same way as AXorExpression.
 */
@SuppressWarnings("nls")
public final class AOrExpression extends PExpression
{
    private PExpression _left_;
    private PExpression _right_;

    public AOrExpression()
    {
        // Constructor
    }

    public AOrExpression(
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
        return new AOrExpression(
            copyNode(this._left_),
            copyNode(this._right_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOrExpression(this);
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
     * Example: passing the current left child first clears it from _left_ through this node's
     * removeChild, then stores it as right, so one node never fills both slots.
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
            + nodeToString(this._left_)
            + nodeToString(this._right_);
    }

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

        // Thrown when child is neither operand, compared by identity rather than equals.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._left_ == oldChild)
        {
            // A newChild that is not a PExpression makes the cast throw ClassCastException before
            // any link changes.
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
