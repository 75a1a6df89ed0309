/*
 * Tree node with an identifier token, a PIdable child, and PInput and POutput lists that all point
 * back to it. Every construction and edit path uses the setters, so parent links stay consistent.
 * apply sends the node to an Analysis visitor. removeChild and replaceChild serve other nodes'
 * setters and editors, and an emptied list is always stored as null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ARSCoilLDNode extends PLDNode
{
    /**
     * Declared here; the node id and both lists are superclass fields.
     */
    private PIdable _idable_;

    /**
     * Creates a node with no children; the setters fill it later.
     */
    public ARSCoilLDNode()
    {
        // Constructor
    }

    /**
     * Setting children through setters gives each one this node as parent and removes it from any
     * prior parent.
     */
    public ARSCoilLDNode(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") PIdable _idable_,
        @SuppressWarnings("hiding") List<PInput> _inputs_,
        @SuppressWarnings("hiding") List<POutput> _outputs_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setIdable(_idable_);

        setInputs(_inputs_);

        setOutputs(_outputs_);

    }

    @Override
    public Object clone()
    {
        // Builds the copy from cloned children, so the copy and this node share no child objects.
        return new ARSCoilLDNode(
            cloneNode(this._nodeId_),
            cloneNode(this._idable_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    /**
     * Dispatch needs an Analysis switch; a plain Switch fails the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARSCoilLDNode(this);
    }

    public PIdable getIdable()
    {
        return this._idable_;
    }

    /**
     * The order matters: the old child is unlinked first, then node leaves its old parent through
     * removeChild, and only then is it linked here. null clears the slot.
     */
    public void setIdable(PIdable node)
    {
        if(this._idable_ != null)
        {
            this._idable_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._idable_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._nodeId_)
            + toString(this._idable_)
            + toString(this._inputs_)
            + toString(this._outputs_);
    }

    /**
     * Clears one slot and leaves the child's parent link to the setter that called it. Lists are
     * searched after the single slots, and no match throws RuntimeException.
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

        if(this._idable_ == child)
        {
            this._idable_ = null;
            return;
        }

        // empty lists are stored as null
        if(this._inputs_ != null && this._inputs_.remove(child))
        {
            // Removing the last of the inputs stores null, so an empty node has null lists rather
            // than empty ones.
            if(this._inputs_.isEmpty())
            {
                this._inputs_ = null;
            }
            return;
        }

        if(this._outputs_ != null && this._outputs_.remove(child))
        {
            if(this._outputs_.isEmpty())
            {
                this._outputs_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Single slots reuse their setters. List members are replaced at the same index, with the old
     * child unlinked and the new one linked, so the entry order is kept.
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

        if(this._idable_ == oldChild)
        {
            setIdable((PIdable) newChild);
            return;
        }

        if(oldChild instanceof PInput)
        {
            if(this._inputs_ != null)
            {
                int i;
                i = this._inputs_.indexOf((PInput) oldChild);

                // When oldChild is not found, control moves on to the outputs and then to the
                // exception.
                if(i != -1)
                {
                    if(newChild != null)
                    {
                        // A non-null newChild of the wrong type leaves the list unchanged and
                        // still returns.
                        if(newChild instanceof PInput)
                        {
                            oldChild.parent(null);
                            this._inputs_.set(i, (PInput) newChild);
                            newChild.parent(this);
                        } 
                    } else 
                    {
                        // Null newChild: the entry is removed, and a list left empty becomes null.
                        oldChild.parent(null);
                        this._inputs_.remove(i);
                        if(this._inputs_.isEmpty())
                        {
                            this._inputs_ = null;
                        }
                    }
                    return;
                }
            }
        }

        if(oldChild instanceof POutput)
        {
            if(this._outputs_ != null)
            {
                int i;
                i = this._outputs_.indexOf((POutput) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof POutput)
                        {
                            oldChild.parent(null);
                            this._outputs_.set(i, (POutput) newChild);
                            newChild.parent(this);
                        } 
                    } else 
                    {
                        oldChild.parent(null);
                        this._outputs_.remove(i);
                        if(this._outputs_.isEmpty())
                        {
                            this._outputs_ = null;
                        }
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }

}
