/*
 * Represents a ladder-diagram node with an identifier, two operands, and lists of inputs and
 * outputs. The operand setters, together with setNodeId, setInputs and setOutputs, make this node
 * the parent of each child they receive. Removal and replacement search the single-child slots
 * first, then the input list, then the output list. An input or output list that becomes empty is
 * set back to null, so either list may be null rather than empty.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("all")
public final class AGtLDNode extends PLDNode
{
    /**
     * First operand slot; null when unset.
     */
    private PIdable _firstOperand_;
    private PIdable _secondOperand_;

    public AGtLDNode()
    {
        // Constructor
    }

    /**
     * Each argument passes through its setter in the listed order, so every node and list element
     * is adopted with this node as its parent.
     */
    public AGtLDNode(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") PIdable _firstOperand_,
        @SuppressWarnings("hiding") PIdable _secondOperand_,
        @SuppressWarnings("hiding") List<PInput> _inputs_,
        @SuppressWarnings("hiding") List<POutput> _outputs_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setFirstOperand(_firstOperand_);

        setSecondOperand(_secondOperand_);

        setInputs(_inputs_);

        setOutputs(_outputs_);

    }

    @Override
    public Object clone()
    {
        // Rebuilds the node through the constructor from cloneNode results for single children and
        // cloneList results for the two lists, so the new node adopts the results.
        return new AGtLDNode(
            cloneNode(this._nodeId_),
            cloneNode(this._firstOperand_),
            cloneNode(this._secondOperand_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGtLDNode(this);
    }

    public PIdable getFirstOperand()
    {
        return this._firstOperand_;
    }

    public void setFirstOperand(PIdable node)
    {
        // The old operand is orphaned before the new one is attached.
        if(this._firstOperand_ != null)
        {
            this._firstOperand_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // A node already under another parent is first dropped by that parent. For
                // example, passing this node's current second operand here moves it: removeChild
                // clears _secondOperand_, and the node then lands in the first slot.
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._firstOperand_ = node;
    }

    public PIdable getSecondOperand()
    {
        return this._secondOperand_;
    }

    public void setSecondOperand(PIdable node)
    {
        if(this._secondOperand_ != null)
        {
            this._secondOperand_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._secondOperand_ = node;
    }

    @Override
    public String toString()
    {
        // Joins id, operands, inputs and outputs in that order, with no separators.
        return ""
            + toString(this._nodeId_)
            + toString(this._firstOperand_)
            + toString(this._secondOperand_)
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

        // Single-child slots are tested by reference; the list checks below remove one matching
        // element.
        if(this._firstOperand_ == child)
        {
            this._firstOperand_ = null;
            return;
        }

        if(this._secondOperand_ == child)
        {
            this._secondOperand_ = null;
            return;
        }

        // Empty lists are stored as null
        if(this._inputs_ != null && this._inputs_.remove(child))
        {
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

        // Reached when child is in no slot and in neither list.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._nodeId_ == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        if(this._firstOperand_ == oldChild)
        {
            setFirstOperand((PIdable) newChild);
            return;
        }

        if(this._secondOperand_ == oldChild)
        {
            setSecondOperand((PIdable) newChild);
            return;
        }

        // The list slot is chosen by the runtime type of oldChild; an input whose index is -1
        // falls through to the output check and then to the exception.
        if(oldChild instanceof PInput)
        {
            if(this._inputs_ != null)
            {
                int index = this._inputs_.indexOf((PInput) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PInput)
                        {
                            // The swap is in place, so the new input keeps the old one's position
                            // in the list.
                            oldChild.setParent(null);
                            index = this._inputs_.indexOf((PInput) oldChild);
                            this._inputs_.set(index, (PInput) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null newChild deletes the entry; for example, replacing the only input
                        // of a one-element list removes it and sets _inputs_ to null.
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

        // Same procedure for outputs, checked after inputs.
        if(oldChild instanceof POutput)
        {
            if(this._outputs_ != null)
            {
                int index = this._outputs_.indexOf((POutput) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof POutput)
                        {
                            oldChild.setParent(null);
                            index = this._outputs_.indexOf((POutput) oldChild);
                            this._outputs_.set(index, (POutput) newChild);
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

        // Reached when oldChild is in no slot or list, including when that list is null.
        throw new RuntimeException("Not a child.");
    }

}
