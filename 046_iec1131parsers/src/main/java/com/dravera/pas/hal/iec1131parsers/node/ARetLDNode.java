/*
 * Represents a ladder node with an identifier and lists of inputs and outputs; the fields and
 * their setters come from PLDNode. The constructor, clone, removeChild and replaceChild visit the
 * children in the same order: id, inputs, outputs. Emptied lists become null, and each replacement
 * keeps the parent links of the old and new child consistent.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ARetLDNode extends PLDNode
{
    public ARetLDNode()
    {
        // Constructor
    }

    /**
     * Each setter detaches its argument from any earlier parent and adopts it here.
     */
    public ARetLDNode(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") List<PInput> _inputs_,
        @SuppressWarnings("hiding") List<POutput> _outputs_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setInputs(_inputs_);

        setOutputs(_outputs_);

    }

    /**
     * Gives the cloned id and cloned lists to the constructor, which makes the new node their
     * parent.
     */
    @Override
    public Object clone()
    {
        return new ARetLDNode(
            cloneNode(this._nodeId_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARetLDNode(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._nodeId_)
            + toString(this._inputs_)
            + toString(this._outputs_);
    }

    /**
     * The id is matched by ==, list members by equals. A list that loses its last element becomes
     * null, so one input removed from [x] leaves the inputs null.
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
     * The id goes through setNodeId, and a wrong type throws ClassCastException.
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

        // A replaced input stays at its index. A replacement that is not a PInput is ignored
        // silently, and a null replacement deletes the entry.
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

        // Same rules as the inputs: with outputs [p, q], replaceChild(q, null) leaves [p], and
        // replacing p with null then makes the outputs null.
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
