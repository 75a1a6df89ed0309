/*
 * Holds one instruction list operation with a single operand child. The operand setter orphans the
 * previous operand and detaches the new one from any other parent before adopting it, and clone,
 * toString, removeChild and replaceChild all deal with that one child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ASubIlOperation extends PIlOperation
{
    private POperand operand;

    public ASubIlOperation()
    {
        // Constructor
    }

    public ASubIlOperation(
        @SuppressWarnings("hiding") POperand operand)
    {
        // Constructor
        setOperand(operand);

    }

    @Override
    public Object clone()
    {
        return new ASubIlOperation(
            cloneNode(this.operand));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubIlOperation(this);
    }

    public POperand getOperand()
    {
        return this.operand;
    }

    /**
     * The old operand is orphaned before the new one is adopted; passing the current operand again
     * leaves it attached, since its parent is cleared first and then restored. A null node simply
     * empties the slot.
     */
    public void setOperand(POperand node)
    {
        if(this.operand != null)
        {
            this.operand.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.operand = node;
    }

    @Override
    public String toString()
    {
        return "" + toString(this.operand);
    }

    /**
     * Only the operand is a child; any other node throws RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.operand == child)
        {
            this.operand = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.operand == oldChild)
        {
            // Replacement goes through setOperand, so the new operand leaves its old parent; a
            // non-POperand fails the cast.
            setOperand((POperand) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
