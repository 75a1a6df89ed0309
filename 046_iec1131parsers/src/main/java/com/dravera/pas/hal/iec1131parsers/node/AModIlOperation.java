/*
 * IL operation node with a single operand slot, whose parent link setOperand keeps in step. The
 * constructor, clone and replaceChild all route through that setter, and apply hands the node to
 * caseAModIlOperation of an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node AModIlOperation, built the same way as ADivIlOperation.
 */
public final class AModIlOperation
        extends PIlOperation
{
    private POperand _operand_;

    public AModIlOperation()
    {
        // Constructor
    }

    public AModIlOperation(
            @SuppressWarnings("hiding") POperand _operand_)
    {
        // Constructor
        setOperand(_operand_);

    }

    @Override
    public Object clone()
    {
        return new AModIlOperation(
                cloneNode(this._operand_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAModIlOperation(this);
    }

    public POperand getOperand()
    {
        return this._operand_;
    }

    /**
     * Releases the old operand, detaches the new one from any previous parent so it belongs to one
     * tree only, then adopts it. Null simply empties the slot.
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
     * Only the field is cleared here. setOperand resets the child's parent right after calling
     * this on a former parent.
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
     * A replacement that is not a POperand fails the cast with ClassCastException.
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
