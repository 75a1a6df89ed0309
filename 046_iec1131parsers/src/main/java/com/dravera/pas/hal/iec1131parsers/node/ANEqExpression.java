/*
 * Binary expression node with two PExpression operands, l and r, in a tree where each child points
 * back to its parent. Every change to an operand goes through setL or setR, which keep both ends
 * of the parent link in step. removeChild and replaceChild are the hooks another node calls while
 * moving a child, and replaceChild goes back through the setters. clone rebuilds the node from
 * cloned operands, and apply hands the node to the Analysis case for this type.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ANEqExpression, built the same way as AEqExpression.
 */
@SuppressWarnings("nls")
public final class ANEqExpression extends PExpression
{
    /**
     * Left operand; whenever it is non-null, its parent is this node.
     */
    private PExpression _l_;
    private PExpression _r_;

    public ANEqExpression()
    {
        // Constructor
    }

    public ANEqExpression(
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
        return new ANEqExpression(
            cloneNode(this._l_),
            cloneNode(this._r_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANEqExpression(this);
    }

    public PExpression getL()
    {
        return this._l_;
    }

    /**
     * The steps run in order: the old operand is orphaned first, then node is pulled out of its
     * current parent. So when node is already this node's r, the removeChild call here nulls _r_,
     * and node ends up only as l.
     */
    public void setL(PExpression node)
    {
        if(this._l_ != null)
        {
            this._l_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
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
            this._r_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._r_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._l_)
            + toString(this._r_);
    }

    /**
     * Only the field is nulled; the child's parent link is left for the caller, such as a setter
     * on the new parent, to reset.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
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

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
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
