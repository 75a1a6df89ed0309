/*
 * An IL operation node with a single operand child, whose parent link setOperand keeps in step;
 * apply dispatches the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AGeIlOperation extends PIlOperation
{
    /**
     * Null when absent; while the operand is held here, its parent is this node.
     */
    private POperand _operand_;

    public AGeIlOperation()
    {
        // Constructor
    }

    public AGeIlOperation(
        @SuppressWarnings("hiding") POperand _operand_)
    {
        // Constructor
        setOperand(_operand_);

    }

    @Override
    public Object clone()
    {
        return new AGeIlOperation(
            cloneNode(this._operand_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGeIlOperation(this);
    }

    public POperand getOperand()
    {
        return this._operand_;
    }

    /**
     * Unlinks the current operand, removes node from any earlier parent, then adopts it; passing
     * null just empties the slot.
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

    /**
     * A setter on another node calls this when the operand moves away; only the field is cleared,
     * and any other node throws.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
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
     * setOperand does the relinking, so oldChild no longer has this node as its parent.
     */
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
