/*
 * Holds the single operand of an OR instruction-list operation and keeps that operand's parent
 * link pointing at this node. setOperand is the one path that attaches an operand. removeChild and
 * replaceChild let a parent-aware caller take the operand away or swap it, and apply passes the
 * node to the matching Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node AOrIlOperation, built the same way as AXorIlOperation.
 */
@SuppressWarnings("nls")
public final class AOrIlOperation extends PIlOperation
{
    private POperand _operand_;

    public AOrIlOperation()
    {
        // Constructor
    }

    public AOrIlOperation(
        @SuppressWarnings("hiding") POperand _operand_)
    {
        // Constructor
        setOperand(_operand_);

    }

    @Override
    public Object clone()
    {
        return new AOrIlOperation(
            copyNode(this._operand_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOrIlOperation(this);
    }

    public POperand getOperand()
    {
        return this._operand_;
    }

    /**
     * Detaches the current operand, pulls node out of any former parent, then adopts it. Passing
     * the operand already held clears its parent first, so no removeChild call happens and it is
     * simply re-adopted.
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
            + nodeToString(this._operand_);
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
