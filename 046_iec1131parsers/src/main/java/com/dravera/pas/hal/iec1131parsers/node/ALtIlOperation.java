/*
 * Holds the operand of one IL operation node in a single slot and keeps that operand's parent link
 * in step with the slot. Construction, clone and replaceChild all route through setOperand, while
 * removeChild only clears the slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ALtIlOperation, built the same way as ALeIlOperation.
 */
@SuppressWarnings("nls")
public final class ALtIlOperation extends PIlOperation
{
    private POperand _operand_;

    public ALtIlOperation()
    {
        // Constructor
    }

    public ALtIlOperation(
        @SuppressWarnings("hiding") POperand _operand_)
    {
        // Constructor
        setOperand(_operand_);

    }

    @Override
    public Object clone()
    {
        return new ALtIlOperation(
            cloneNode(this._operand_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALtIlOperation(this);
    }

    public POperand getOperand()
    {
        return this._operand_;
    }

    /**
     * Releases the current operand, then pulls node out of whatever parent held it so it never
     * sits in two trees, then makes this node its parent; null simply empties the slot. Passing
     * the current operand again leaves it attached, because its parent was cleared first and so no
     * removal is needed.
     */
    public void setOperand(POperand node)
    {
        if(this._operand_ != null)
        {
            this._operand_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._operand_ = node;
    }

    @Override
    public String toString()
    {
        return "" + toString(this._operand_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._operand_ == child)
        {
            this._operand_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._operand_ == oldChild)
        {
            setOperand((POperand) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
