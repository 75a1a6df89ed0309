/*
 * Holds the single POperand of an ALoadnotIlOperation node. The operand is attached through
 * setOperand by the constructor and by replaceChild, which keeps its parent link pointing here;
 * removeChild clears the field when a parent takes the operand away, and apply passes the node to
 * an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ALoadnotIlOperation, built the same way as AStorenotIlOperation.
 */
public final class ALoadnotIlOperation extends PIlOperation
{
    /**
     * Stays null after the no-argument constructor or a removeChild until setOperand is called.
     */
    private POperand _operand_;

    public ALoadnotIlOperation()
    {
        // Constructor
    }

    public ALoadnotIlOperation(
        @SuppressWarnings("hiding") POperand _operand_)
    {
        // Constructor
        setOperand(_operand_);

    }

    @Override
    public Object clone()
    {
        return new ALoadnotIlOperation(
            (POperand) cloneNode(this._operand_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALoadnotIlOperation(this);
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
                // Pulls the operand out of any other parent first, so two operations never hold it
                // at once.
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

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._operand_ == oldChild)
        {
            // A null newChild leaves the operation without an operand; a type other than POperand
            // fails the cast.
            setOperand((POperand) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
