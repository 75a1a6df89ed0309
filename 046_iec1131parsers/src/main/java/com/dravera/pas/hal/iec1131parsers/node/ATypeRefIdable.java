/*
 * Pairs a type reference with an identifier as the PIdable variant; the identifier lives in the
 * _nodeId_ field and setNodeId inherited from PIdable. Both children enter through setters that
 * detach them from any earlier parent and point them at this node. clone, toString, removeChild
 * and replaceChild all visit the type reference before the identifier.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ATypeRefIdable extends PIdable
{
    private PTypeReference _typeReference_;

    public ATypeRefIdable()
    {
        // Constructor
    }

    public ATypeRefIdable(
        @SuppressWarnings("hiding") PTypeReference _typeReference_,
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_)
    {
        // Constructor
        setTypeReference(_typeReference_);

        setNodeId(_nodeId_);

    }

    @Override
    public Object clone()
    {
        return new ATypeRefIdable(
            cloneNode(this._typeReference_),
            cloneNode(this._nodeId_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATypeRefIdable(this);
    }

    public PTypeReference getTypeReference()
    {
        return this._typeReference_;
    }

    public void setTypeReference(PTypeReference node)
    {
        // The outgoing reference is orphaned first so it no longer names this node as its parent.
        if(this._typeReference_ != null)
        {
            this._typeReference_.setParent(null);
        }

        if(node != null)
        {
            // Pulling the new reference out of its former parent stops one node from being held by
            // two parents.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._typeReference_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._typeReference_)
            + toString(this._nodeId_);
    }

    @Override
    void removeChild(Node child)
    {
        // Compared by reference, in the same order as the fields; the removed node keeps its
        // parent link, which the caller updates.
        if(this._typeReference_ == child)
        {
            this._typeReference_ = null;
            return;
        }

        if(this._nodeId_ == child)
        {
            this._nodeId_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // The cast to the slot's type means a mismatched replacement throws ClassCastException
        // before anything changes.
        if(this._typeReference_ == oldChild)
        {
            setTypeReference((PTypeReference) newChild);
            return;
        }

        if(this._nodeId_ == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
