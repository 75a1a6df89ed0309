/*
 * PIdable node holding a PLabelRef in _instance_ next to the _nodeId_ token inherited from
 * PIdable. setInstance orphans the current reference and detaches the incoming one from its old
 * parent before linking it here. The removal and replacement callbacks check _instance_ first,
 * then _nodeId_.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALabelRefIdable extends PIdable
{
    private PLabelRef _instance_;

    public ALabelRefIdable()
    {
        // Constructor
    }

    public ALabelRefIdable(
        @SuppressWarnings("hiding") PLabelRef _instance_,
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_)
    {
        // Constructor
        setInstance(_instance_);

        setNodeId(_nodeId_);

    }

    @Override
    public Object clone()
    {
        // Clone children are parented to the new node by the setters the constructor calls.
        return new ALabelRefIdable(
            cloneNode(this._instance_),
            cloneNode(this._nodeId_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALabelRefIdable(this);
    }

    public PLabelRef getInstance()
    {
        return this._instance_;
    }

    /**
     * Passing null leaves _instance_ empty after orphaning whatever was there.
     */
    public void setInstance(PLabelRef node)
    {
        if(this._instance_ != null)
        {
            this._instance_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._instance_ = node;
    }

    @Override
    public String toString()
    {
        // Reference text first, then the identifier token.
        return "" + toString(this._instance_) + toString(this._nodeId_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._instance_ == child)
        {
            this._instance_ = null;
            return;
        }

        if(this._nodeId_ == child)
        {
            this._nodeId_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Each branch reuses the matching setter, so the replaced child is orphaned and the new one
     * relinked; a wrong type fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._instance_ == oldChild)
        {
            setInstance((PLabelRef) newChild);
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
