package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * Idable node that pairs an operand with a node id token. The node id field is inherited.
 */
@SuppressWarnings("nls")
public final class AOperandIdable extends PIdable
{
    private POperand _operand_;

    public AOperandIdable()
    {
    }

    public AOperandIdable(
        @SuppressWarnings("hiding") POperand _operand_,
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_)
    {
        // Constructor
        setOperand(_operand_);

        // The node id is attached through the inherited setter, which handles its parent link.
        setNodeId(_nodeId_);

    }

    @Override
    public Object clone()
    {
        return new AOperandIdable(
            cloneNode(this._operand_),
            cloneNode(this._nodeId_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOperandIdable(this);
    }

    public POperand getOperand()
    {
        return this._operand_;
    }

    /**
     * Reparents the operand. The old value is detached, node is pulled from any previous parent,
     * adopted, then stored.
     */
    public void setOperand(POperand node)
    {
        if (this._operand_ != null)
        {
            this._operand_.parent(null);
        }

        if (node != null)
        {
            if (node.parent() != null)
            {
                // Without this, the previous parent would still hold node as a child.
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
            + toString(this._operand_)
            + toString(this._nodeId_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if (this._operand_ == child)
        {
            this._operand_ = null;
            return;
        }

        // This is checked only when child is not the operand.
        if (this._nodeId_ == child)
        {
            this._nodeId_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (this._operand_ == oldChild)
        {
            // Both fields are replaced through their setters, so the old node loses its parent
            // link and the new one gains it.
            setOperand((POperand) newChild);
            return;
        }

        if (this._nodeId_ == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
