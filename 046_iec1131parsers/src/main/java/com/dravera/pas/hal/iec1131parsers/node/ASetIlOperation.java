/*
 * Represents an instruction-list operation node that holds one operand child, with parent
 * bookkeeping so the operand belongs to this node alone.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASetIlOperation extends PIlOperation
{
    private POperand operand;

    public ASetIlOperation()
    {
        // Constructor
    }

    public ASetIlOperation(
        @SuppressWarnings("hiding") POperand operand)
    {
        // Constructor
        setOperand(operand);

    }

    @Override
    public Object clone()
    {
        return new ASetIlOperation(
            cloneNode(this.operand));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASetIlOperation(this);
    }

    public POperand getOperand()
    {
        return this.operand;
    }

    /**
     * Releases the current operand before adopting node, and first pulls node out of any previous
     * parent through removeChild, so one operand never hangs under two operations.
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
        return ""
            + toString(this.operand);
    }

    /**
     * Called when the operand is adopted elsewhere; any node other than the current operand raises
     * RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.operand == child)
        {
            this.operand = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to setOperand, so the replacement gets this node as its parent; a newChild that is
     * not a POperand fails the cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.operand == oldChild)
        {
            setOperand((POperand) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
