/*
 * Represents an instruction-list operation with one operand child, kept consistent with that
 * child's parent link through setOperand, removeChild and replaceChild. apply casts the Switch to
 * Analysis, so any other Switch throws ClassCastException.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AResetIlOperation extends PIlOperation
{
    private POperand _operand_;

    public AResetIlOperation()
    {
        // Constructor
    }

    public AResetIlOperation(
        @SuppressWarnings("hiding") POperand _operand_)
    {
        // Constructor
        setOperand(_operand_);

    }

    @Override
    public Object clone()
    {
        return new AResetIlOperation(
            cloneNode(this._operand_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAResetIlOperation(this);
    }

    public POperand getOperand()
    {
        return this._operand_;
    }

    /**
     * Clears the old operand's parent, takes node out of any earlier parent through removeChild,
     * and then adopts it; null clears the operand.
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
        return ""
            + toString(this._operand_);
    }

    /**
     * Identity match only; the child's parent is left for the adopting node to set.
     */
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

    /**
     * Goes through setOperand; a newChild that is not a POperand throws ClassCastException.
     */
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
