/*
 * Represents a node holding three identifier-token children whose fields and setters come from
 * PNodeReference. The constructor, clone and replaceChild all go through those setters, so each
 * child is unlinked from any earlier parent before this node adopts it, and apply dispatches to an
 * Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ANodeReference extends PNodeReference
{
    public ANodeReference()
    {
        // Constructor
    }

    public ANodeReference(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") TTkIdentifier _paramvarref_,
        @SuppressWarnings("hiding") TTkIdentifier _paramvarrefId_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setParamvarref(_paramvarref_);

        setParamvarrefId(_paramvarrefId_);

    }

    @Override
    public Object clone()
    {
        return new ANodeReference(
            cloneNode(this._nodeId_),
            cloneNode(this._paramvarref_),
            cloneNode(this._paramvarrefId_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANodeReference(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._nodeId_)
            + toString(this._paramvarref_)
            + toString(this._paramvarrefId_);
    }

    /**
     * Clears the matching slot by identity, checking _nodeId_, then _paramvarref_, then
     * _paramvarrefId_; the caller resets the child's parent link, and a node in no slot throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._nodeId_ == child)
        {
            this._nodeId_ = null;
            return;
        }

        if(this._paramvarref_ == child)
        {
            this._paramvarref_ = null;
            return;
        }

        if(this._paramvarrefId_ == child)
        {
            this._paramvarrefId_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each matching slot is refilled through its setter; null empties it and a node that is not a
     * TTkIdentifier fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._nodeId_ == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        if(this._paramvarref_ == oldChild)
        {
            setParamvarref((TTkIdentifier) newChild);
            return;
        }

        if(this._paramvarrefId_ == oldChild)
        {
            setParamvarrefId((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
