/*
 * Holds the single POperand of an ALoadIlOperation node. The operand is attached only through
 * setOperand, which the constructor and replaceChild use, so its parent link names this node;
 * removeChild clears the field for a parent taking the operand away, and apply hands the node to
 * an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ALoadIlOperation, built the same way as AStoreIlOperation.
 */
public final class ALoadIlOperation extends PIlOperation
{
    private POperand _operand_;

    public ALoadIlOperation()
    {
        // Constructor
    }

    public ALoadIlOperation(
        @SuppressWarnings("hiding") POperand _operand_)
    {
        // Constructor
        setOperand(_operand_);

    }

    @Override
    public Object clone()
    {
        // The cast narrows cloneNode's result to POperand for the constructor, which attaches the
        // copy to the new operation.
        return new ALoadIlOperation(
            (POperand) cloneNode(this._operand_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALoadIlOperation(this);
    }

    public POperand getOperand()
    {
        return this._operand_;
    }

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

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._operand_ == child)
        {
            this._operand_ = null;
            return;
        }

        // Any node other than the stored operand, compared by identity, is rejected.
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
