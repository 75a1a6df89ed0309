/*
 * Wraps the one operand of an ORN instruction-list operation. The operand enters only through
 * setOperand, which keeps its parent link consistent. removeChild and replaceChild let a caller
 * take the operand away or exchange it, while toString, clone and apply delegate to the operand
 * and to the Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node AOrnIlOperation, built the same way as AXornIlOperation.
 */
@SuppressWarnings("nls")
public final class AOrnIlOperation extends PIlOperation
{
    private POperand _operand_;

    public AOrnIlOperation()
    {
        // Constructor
    }

    public AOrnIlOperation(
        @SuppressWarnings("hiding") POperand _operand_)
    {
        // Constructor
        setOperand(_operand_);

    }

    @Override
    public Object clone()
    {
        return new AOrnIlOperation(
            copyNode(this._operand_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOrnIlOperation(this);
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
            // A node that already belongs to another parent is first removed there, so one operand
            // never sits under two nodes.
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

    /**
     * Only the current operand can be replaced, and the cast to POperand throws ClassCastException
     * for a newChild of another node type.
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
