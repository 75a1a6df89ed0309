/*
 * Represents a ladder node that has an identifier, a PIdable child and lists of inputs and
 * outputs. It adds the PIdable field to the id and lists inherited from PLDNode. Every setter and
 * replace path moves a child out of its earlier parent before adopting it, and emptied lists
 * become null. The constructor, clone, removeChild and replaceChild handle the children in the
 * same order: id, idable, inputs, outputs.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ASCoilLDNode extends PLDNode
{
    /**
     * The PIdable child; null when it was never set or has been removed.
     */
    private PIdable _idable_;

    public ASCoilLDNode()
    {
        // Constructor
    }

    /**
     * Children are adopted through their setters, so each one is detached from any earlier parent.
     */
    public ASCoilLDNode(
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

    /**
     * Passes cloned children to the constructor, so the copy becomes their parent through the
     * setters.
     */
    @Override
    public Object clone()
    {
        return new ASCoilLDNode(
            cloneNode(this._nodeId_),
            cloneNode(this._idable_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASCoilLDNode(this);
    }

    public PIdable getIdable()
    {
        return this._idable_;
    }

    /**
     * Clears the old child's parent, moves node out of any former parent through removeChild, and
     * then adopts it; null empties the slot.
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
     * The id and idable are matched by ==, list members by equals through remove(Object). A list
     * that loses its last element becomes null, and the removed child's parent is not reset here.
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

        if((this._inputs_ != null) && this._inputs_.remove(child))
        {
            if(this._inputs_.isEmpty())
            {
                this._inputs_=null;
            }
            return;
        }
        if((this._outputs_ != null) && this._outputs_.remove(child))
        {
            if(this._outputs_.isEmpty())
            {
                this._outputs_=null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Single fields go through their setters, so a wrong-typed newChild throws ClassCastException.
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

        // A replaced input keeps its index. A non-PInput replacement returns silently with nothing
        // changed, and a null replacement deletes the entry, for example inputs [a, b] become [b].
        if((oldChild instanceof PInput) && (this._inputs_!=null))
        {
            int index = this._inputs_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    if(!(newChild instanceof PInput))
                    {
                        return;
                    }

                    oldChild.parent(null);
                    this._inputs_.set(index, (PInput) newChild);
                    newChild.parent(this);
                }
                else
                {
                    oldChild.parent(null);

                    this._inputs_.remove(index);
                    if(this._inputs_.isEmpty())
                    {
                        this._inputs_=null;
                    }
                }

                return;
            }
        }

        // Same rules for outputs: if removing the last output leaves the list empty, the field
        // becomes null rather than an empty list.
        if((oldChild instanceof POutput) && (this._outputs_!=null))
        {
            int index = this._outputs_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    if(!(newChild instanceof POutput))
                    {
                        return;
                    }

                    oldChild.parent(null);
                    this._outputs_.set(index, (POutput) newChild);
                    newChild.parent(this);
                }
                else
                {
                    oldChild.parent(null);

                    this._outputs_.remove(index);
                    if(this._outputs_.isEmpty())
                    {
                        this._outputs_=null;
                    }
                }

                return;
            }
        }

        // Reached when oldChild is in no slot, or is in a list but of another type.
        throw new RuntimeException("Not a child.");
    }
}
