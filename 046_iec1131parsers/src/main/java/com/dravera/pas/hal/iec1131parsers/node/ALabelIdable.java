/*
 * PIdable node that pairs a PJumpTarget child with the _nodeId_ identifier token inherited from
 * PIdable. setJumpTarget orphans the old target and takes the new one out of any previous parent
 * before linking it here. removeChild and replaceChild test _jumpTarget_ before _nodeId_, and
 * replacing the token goes through the inherited setNodeId.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALabelIdable extends PIdable
{
    private PJumpTarget _jumpTarget_;

    public ALabelIdable()
    {
        // Constructor
    }

    public ALabelIdable(
        @SuppressWarnings("hiding") PJumpTarget _jumpTarget_,
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_)
    {
        // Constructor
        setJumpTarget(_jumpTarget_);

        setNodeId(_nodeId_);

    }

    @Override
    public Object clone()
    {
        // Rebuilding through the constructor gives the cloned target and token this new node as
        // their parent.
        return new ALabelIdable(
            cloneNode(this._jumpTarget_),
            cloneNode(this._nodeId_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALabelIdable(this);
    }

    public PJumpTarget getJumpTarget()
    {
        return this._jumpTarget_;
    }

    /**
     * A null node just orphans and clears the current target.
     */
    public void setJumpTarget(PJumpTarget node)
    {
        if(this._jumpTarget_ != null)
        {
            this._jumpTarget_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._jumpTarget_ = node;
    }

    @Override
    public String toString()
    {
        // Jump target text first, then the identifier text.
        return "" + toString(this._jumpTarget_) + toString(this._nodeId_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._jumpTarget_ == child)
        {
            this._jumpTarget_ = null;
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
     * A newChild of the wrong type for the matching slot throws ClassCastException from the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._jumpTarget_ == oldChild)
        {
            setJumpTarget((PJumpTarget) newChild);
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
