/*
 * Parse-tree node of the PIdable kind holding a function reference plus an identifier token whose
 * field, _nodeId_, is inherited. Each child is attached through a setter that first detaches it
 * from any previous parent, so the child is linked to one parent at a time. removeChild and
 * replaceChild are the hooks that those setters and other parents call back into, and apply
 * dispatches to the matching Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AFuncRefIdable extends PIdable
{
    /**
     * Null until set; once set, its parent points back to this node.
     */
    private PFunctionRef _functionRef_;

    public AFuncRefIdable()
    {
        // Constructor
    }

    public AFuncRefIdable(
        @SuppressWarnings("hiding") PFunctionRef _functionRef_,
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_)
    {
        // Constructor
        setFunctionRef(_functionRef_);

        setNodeId(_nodeId_);

    }

    @Override
    public Object clone()
    {
        // Both children are cloned and handed to the constructor, whose setters make the new node
        // their parent.
        return new AFuncRefIdable(
            cloneNode(this._functionRef_),
            cloneNode(this._nodeId_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFuncRefIdable(this);
    }

    public PFunctionRef getFunctionRef()
    {
        return this._functionRef_;
    }

    public void setFunctionRef(PFunctionRef node)
    {
        if(this._functionRef_ != null)
        {
            this._functionRef_.parent(null);
        }

        if(node != null)
        {
            // A node already in another tree is removed there first, so moving it leaves no stale
            // reference in the old parent.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._functionRef_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._functionRef_)
            + toString(this._nodeId_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._functionRef_ == child)
        {
            this._functionRef_ = null;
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
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._functionRef_ == oldChild)
        {
            setFunctionRef((PFunctionRef) newChild);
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
