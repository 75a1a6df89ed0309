/*
 * Tree node pairing a variable reference with an inherited node-id identifier. The reference is
 * owned here through setVariableReference, the id through the inherited setNodeId. The
 * constructor, clone, toString and both child hooks handle the reference first and the id second.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AVarRefIdable extends PIdable
{
    private PVariableReference _variableReference_;

    public AVarRefIdable()
    {
    }

    /**
     * Parameter order is the order clone passes the cloned parts, so the two must stay aligned.
     */
    public AVarRefIdable(
        @SuppressWarnings("hiding") PVariableReference _variableReference_,
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_)
    {
        // Constructor
        setVariableReference(_variableReference_);

        setNodeId(_nodeId_);

    }

    @Override
    public Object clone()
    {
        return new AVarRefIdable(
            cloneNode(this._variableReference_),
            cloneNode(this._nodeId_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAVarRefIdable(this);
    }

    public PVariableReference getVariableReference()
    {
        return this._variableReference_;
    }

    /**
     * The old reference loses its parent first; the new one is pulled from any previous parent by
     * that parent's removeChild, then linked here. Null clears the slot.
     */
    public void setVariableReference(PVariableReference node)
    {
        if (this._variableReference_ != null)
        {
            this._variableReference_.parent(null);
        }

        if (node != null)
        {
            if (node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._variableReference_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._variableReference_)
            + toString(this._nodeId_);
    }

    /**
     * Identity is used, so an equal but distinct node counts as not a child and throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if (this._variableReference_ == child)
        {
            this._variableReference_ = null;
            return;
        }

        if (this._nodeId_ == child)
        {
            this._nodeId_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * The cast runs before the setter, so a newChild of the wrong type throws ClassCastException
     * and both fields stay as they were.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (this._variableReference_ == oldChild)
        {
            setVariableReference((PVariableReference) newChild);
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
