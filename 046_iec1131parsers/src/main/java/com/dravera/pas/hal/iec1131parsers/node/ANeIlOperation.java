/*
 * IL operation node with a single POperand child. setOperand is the one place that links the
 * operand to this node: replaceChild reuses it, while removeChild only clears the field. clone
 * builds a new node from a cloned operand, and apply passes the node to the Analysis case for its
 * type.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ANeIlOperation, built the same way as AEqIlOperation.
 */
@SuppressWarnings("nls")
public final class ANeIlOperation extends PIlOperation
{
    private POperand _operand_;

    public ANeIlOperation()
    {
        // Constructor
    }

    public ANeIlOperation(
        @SuppressWarnings("hiding") POperand _operand_)
    {
        // Constructor
        setOperand(_operand_);

    }

    @Override
    public Object clone()
    {
        return new ANeIlOperation(
            cloneNode(this._operand_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANeIlOperation(this);
    }

    public POperand getOperand()
    {
        return this._operand_;
    }

    /**
     * Orphans the old operand, then detaches node from its previous parent so it sits in only one
     * tree, then adopts and stores it. Passing null simply leaves the node without an operand.
     */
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

        // Reached when child is not the current operand, including when the operand is null and
        // child is non-null.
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
