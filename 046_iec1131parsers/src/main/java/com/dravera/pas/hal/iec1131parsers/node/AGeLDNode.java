/*
 * An LD node with two operand children of its own, plus an identifier and input and output lists
 * inherited from PLDNode. Each operand field has a setter that unlinks the old node and adopts the
 * new one. List entries leave through removeChild or replaceChild, and a list is set back to null
 * when its last entry goes. apply sends the node to an Analysis visitor, and clone copies every
 * child and list before rebuilding through the constructor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AGeLDNode extends PLDNode
{
    /**
     * Both operand fields are null until set; while set, each operand's parent is this node.
     */
    private PIdable _firstOperand_;
    private PIdable _secondOperand_;

    public AGeLDNode()
    {
        // Constructor
    }

    /**
     * Each argument is passed to its setter; for the two operands, this unlinks them from any
     * former parent before this node adopts them.
     */
    public AGeLDNode(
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
        // The identifier, both operands and both lists are copied and handed to the constructor,
        // which attaches the copies to the new node.
        return new AGeLDNode(
            cloneNode(this._nodeId_),
            cloneNode(this._firstOperand_),
            cloneNode(this._secondOperand_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGeLDNode(this);
    }

    public PIdable getFirstOperand()
    {
        return this._firstOperand_;
    }

    /**
     * Example: passing the current second operand as node makes removeChild null _secondOperand_
     * before it becomes the first operand, so it is held only once.
     */
    public void setFirstOperand(PIdable node)
    {
        if(this._firstOperand_ != null)
        {
            this._firstOperand_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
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
        return ""
            + toString(this._nodeId_)
            + toString(this._firstOperand_)
            + toString(this._secondOperand_)
            + toString(this._inputs_)
            + toString(this._outputs_);
    }

    /**
     * Checks run in the order identifier, first operand, second operand, inputs, outputs, and the
     * first hit returns. The single fields match by reference. The removed child's parent link is
     * not touched here.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._nodeId_ == child)
        {
            this._nodeId_ = null;
            return;
        }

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

        // List.remove uses equals and drops only the first match; an emptied list becomes null, so
        // callers see null rather than an empty list.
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

        // A list entry is replaced in place and keeps its position; a null newChild removes the
        // entry instead.
        if(oldChild instanceof PInput)
        {
            if(this._inputs_ != null)
            {
                int i = this._inputs_.indexOf((PInput) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PInput)
                        {
                            i = this._inputs_.indexOf((PInput) oldChild);
                            this._inputs_.set(i, (PInput) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // Removing by the index found by indexOf deletes exactly the slot that
                        // matched.
                        oldChild.setParent(null);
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

        // Reached when oldChild is not a PInput or was not found among the inputs; outputs follow
        // the same in-place rules.
        if(oldChild instanceof POutput)
        {
            if(this._outputs_ != null)
            {
                int i = this._outputs_.indexOf((POutput) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof POutput)
                        {
                            this._outputs_.set(i, (POutput) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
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

        // No field or list held oldChild.
        throw new RuntimeException("Not a child.");
    }
}
