/*
 * Tree node for a parameter made of a single operand. setOperand keeps parent links consistent,
 * removeChild and replaceChild edit that one slot, and apply dispatches to the Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AIlParam extends PIlParam
{
    private POperand operand;

    public AIlParam()
    {
        // Constructor
    }

    public AIlParam(
        @SuppressWarnings("hiding") POperand operand)
    {
        // Constructor
        setOperand(operand);

    }

    @Override
    public Object clone()
    {
        return new AIlParam(
            cloneNode(this.operand));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAIlParam(this);
    }

    public POperand getOperand()
    {
        return this.operand;
    }

    public void setOperand(POperand node)
    {
        // The outgoing operand is detached first, so it stops pointing at this node.
        if(this.operand != null)
        {
            this.operand.setParent(null);
        }

        if(node != null)
        {
            // Removing the node from its old parent before adopting it ensures that a node is held
            // by at most one parent field.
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
        return ""
            + toString(this.operand);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.operand == child)
        {
            // Clears only the field. The caller is expected to set the child's new parent
            // afterwards.
            this.operand = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.operand == oldChild)
        {
            // The cast throws ClassCastException for a non-null newChild that is not a POperand.
            setOperand((POperand) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
