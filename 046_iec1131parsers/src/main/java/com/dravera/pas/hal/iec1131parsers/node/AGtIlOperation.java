/*
 * Wraps a single operand as an instruction-list operation node. setOperand owns the parent link:
 * it orphans the previous operand, detaches the new one from any other parent, then adopts it, and
 * both the constructor and clone go through it. removeChild and replaceChild let a child ask this
 * parent to drop or swap it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("all")
public final class AGtIlOperation extends PIlOperation
{
    /**
     * The only child; null until set or after removal.
     */
    private POperand _operand_;

    public AGtIlOperation()
    {
        // Constructor
    }

    public AGtIlOperation(
        @SuppressWarnings("hiding") POperand _operand_)
    {
        // Constructor
        setOperand(_operand_);

    }

    @Override
    public Object clone()
    {
        return new AGtIlOperation(
            cloneNode(this._operand_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGtIlOperation(this);
    }

    public POperand getOperand()
    {
        return this._operand_;
    }

    public void setOperand(POperand node)
    {
        if(this._operand_ != null)
        {
            this._operand_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Detaching first stops two parents from referencing the operand; if its parent is
                // this node, the field is cleared and then reassigned below.
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._operand_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._operand_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._operand_ == child)
        {
            this._operand_ = null;
            return;
        }

        // Thrown for any node other than the current operand, matched by reference.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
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
