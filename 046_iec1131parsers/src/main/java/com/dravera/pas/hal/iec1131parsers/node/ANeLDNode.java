/*
 * Represents a tree node with an identifier token, two operand children and optional lists of
 * input and output children; the identifier and the lists live in fields inherited from PLDNode.
 * Every child is kept in a parent-linked tree: each setter releases the child it replaces, pulls
 * the incoming node out of whatever parent holds it, and then adopts it. removeChild and
 * replaceChild are the hooks that other nodes' setters call on this node, so their checks must
 * cover every child slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class ANeLDNode extends PLDNode
{
    private PIdable _firstOperand_;
    private PIdable _secondOperand_;

    public ANeLDNode()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter rather than a plain assignment, so a child already
     * owned by another node is unlinked from it before this node adopts it.
     */
    public ANeLDNode(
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
        // Passes each child through cloneNode or cloneList and hands the results to the full
        // constructor, whose setters make the new node their parent.
        return new ANeLDNode(
            cloneNode(this._nodeId_),
            cloneNode(this._firstOperand_),
            cloneNode(this._secondOperand_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    /**
     * Double dispatch: the Switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANeLDNode(this);
    }

    public PIdable getFirstOperand()
    {
        return this._firstOperand_;
    }

    /**
     * Order matters: the old operand is released, then the new node is removed from its current
     * parent, then adopted. A node can move between slots of this same node, e.g.
     * setFirstOperand(getSecondOperand()) calls this.removeChild, which nulls _secondOperand_
     * before the node lands in _firstOperand_.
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
     * Only clears the slot and leaves the child's parent link for the calling setter to overwrite.
     * Slots are compared by identity in field order and the first match wins; a node found in no
     * slot throws.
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

        // List removal uses equals; a list left empty is set to null, so these lists are either
        // null or hold at least one element.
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

    /**
     * Single slots go through their setters, so the old child is released and the new one adopted;
     * a null newChild empties the slot, and a node of the wrong type fails the cast.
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

        if(oldChild instanceof PInput)
        {
            if(this._inputs_ != null)
            {
                // A non-null replacement of the right type takes the old index, one of another
                // type leaves the list unchanged but still returns, and null removes the entry;
                // with inputs [a, b], replacing a by null gives [b], then replacing b by null sets
                // _inputs_ to null.
                int index = this._inputs_.indexOf((PInput) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PInput)
                        {
                            oldChild.setParent(null);
                            this._inputs_.set(index, (PInput) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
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

        throw new RuntimeException("Not a child.");
    }
}
