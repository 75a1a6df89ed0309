/*
 * Jump node with a node identifier, an idable child, a list of inputs and a list of outputs. Only
 * idable is declared here; the identifier and both lists come from the superclass together with
 * their setters. Structural edits go through removeChild and replaceChild, which treat the lists
 * specially: entries are found by equals and replaced in place to keep order, and a list emptied
 * by removal becomes null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AJmpLDNode extends PLDNode
{
    /**
     * The idable child; setIdable maintains its parent link.
     */
    private PIdable idable;

    public AJmpLDNode()
    {
        // Constructor
    }

    public AJmpLDNode(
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
        // Lists go through cloneList and single children through cloneNode, in the same order the
        // constructor sets them.
        return new AJmpLDNode(
            cloneNode(this._nodeId_),
            cloneNode(this.idable),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAJmpLDNode(this);
    }

    public PIdable getIdable()
    {
        return this.idable;
    }

    public void setIdable(PIdable node)
    {
        if(this.idable != null)
        {
            this.idable.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.idable = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._nodeId_)
            + toString(this.idable)
            + toString(this._inputs_)
            + toString(this._outputs_);
    }

	@Override
	void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._nodeId_ == child)
        {
            this._nodeId_ = null;
            return;
        }

        if(this.idable == child)
        {
            this.idable = null;
            return;
        }

        // The input and output lists are tried only after both single children, and only when the
        // list is not already null.
        if(this._inputs_ != null)
        {
            if(this._inputs_.remove(child))
            {
                // An emptied list collapses to null; removing the sole input x from [x] leaves
                // _inputs_ null, so readers must check for null rather than emptiness.
                if(this._inputs_.isEmpty())
                {
                    this._inputs_ = null;
                }
                return;
            }
        }

        if(this._outputs_ != null)
        {
            if(this._outputs_.remove(child))
            {
                if(this._outputs_.isEmpty())
                {
                    this._outputs_ = null;
                }
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

	@Override
	void replaceChild(
			@SuppressWarnings("unused") Node oldChild, 
			@SuppressWarnings("unused") Node newChild)		
    {
        // Replace child
        if(this._nodeId_ == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        if(this.idable == oldChild)
        {
            setIdable((PIdable) newChild);
            return;
        }

        // Only PInput instances are searched in the inputs list; a PInput not found there falls
        // through to the outputs check and then to the exception.
        if(oldChild instanceof PInput)
        {
            if(this._inputs_ != null)
            {
                int index = this._inputs_.indexOf((PInput) oldChild);
                if(index != -1)
                {
                    // A replacement of the right type overwrites the slot; with inputs [p, q],
                    // replacing q by r gives [p, r], and r's parent becomes this node.
                    if(newChild != null)
                    {
                        if(newChild instanceof PInput)
                        {
                            oldChild.setParent(null);
                            this._inputs_.set(this._inputs_.indexOf((PInput) oldChild), (PInput) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null newChild deletes the entry: [p, q] with q replaced by null
                        // becomes [p], and a further deletion of p makes the list null.
                        oldChild.setParent(null);
                        this._inputs_.remove(index);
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
            // Outputs follow the same rules as inputs, keyed on POutput.
            if(this._outputs_ != null)
            {
                int index = this._outputs_.indexOf((POutput) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof POutput)
                        {
                            this._outputs_.set(index, (POutput) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._outputs_.remove(index);
                        if(this._outputs_.isEmpty())
                        {
                            this._outputs_ = null;
                        }
                    }
                    return;
                }
            }
        }

        // Reached when oldChild is neither single child and is found in neither list.
        throw new RuntimeException("Not a child.");
    }
}
