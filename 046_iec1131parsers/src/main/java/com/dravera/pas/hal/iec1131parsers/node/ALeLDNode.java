/*
 * PLDNode variant with an identifier token, two PIdable operands and lists of PInput and POutput
 * children; the token and both lists are inherited from PLDNode, and only the operand fields are
 * declared here. The operand setters orphan the old operand and detach the incoming one from its
 * former parent, keeping a node in a single tree position. Empty input or output lists are stored
 * as null. removeChild and replaceChild test slots in a fixed order: _nodeId_, _firstOperand_,
 * _secondOperand_, _inputs_, then _outputs_.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ALeLDNode extends PLDNode
{
    private PIdable _firstOperand_;
    private PIdable _secondOperand_;

    public ALeLDNode()
    {
        // Constructor
    }

    /**
     * Sets the token, both operands and then both lists, each through a setter that parents the
     * argument to this node.
     */
    public ALeLDNode(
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
        // Each child is cloned separately and handed to the constructor, which makes the new node
        // their parent.
        return new ALeLDNode(
            cloneNode(this._nodeId_),
            cloneNode(this._firstOperand_),
            cloneNode(this._secondOperand_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALeLDNode(this);
    }

    public PIdable getFirstOperand()
    {
        return this._firstOperand_;
    }

    /**
     * Passing the operand that is currently _secondOperand_ first clears that slot through
     * removeChild, then stores it here.
     */
    public void setFirstOperand(PIdable node)
    {
        if(this._firstOperand_ != null)
        {
            this._firstOperand_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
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
            this._secondOperand_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._secondOperand_ = node;
    }

    @Override
    public String toString()
    {
        // Concatenates token, first operand, second operand, inputs and outputs, in that order.
        return "" + toString(this._nodeId_) + toString(this._firstOperand_) + toString(this._secondOperand_) + this.toString(this._inputs_) + this.toString(this._outputs_);
    }

    /**
     * The first match wins: if one object sat in both operand slots, only _firstOperand_ would be
     * cleared.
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

        // Removing the last input nulls the list. Example: with inputs [a], removing a leaves
        // _inputs_ null.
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
     * Field slots go through their setters, so a wrong-typed newChild throws ClassCastException
     * there.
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

        // A list entry is swapped at its own position, so input order is kept; null removes the
        // entry, and a non-PInput newChild leaves the list unchanged but still returns.
        if(oldChild instanceof PInput)
        {
            if(this._inputs_ != null)
            {
                int index = this._inputs_.indexOf(oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PInput)
                        {
                            oldChild.parent(null);
                            this._inputs_.set(this._inputs_.indexOf(oldChild), (PInput) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        oldChild.parent(null);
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

        // Same handling as inputs, applied to the output list; a child found in neither list
        // throws.
        if(oldChild instanceof POutput)
        {
            if(this._outputs_ != null)
            {
                int index = this._outputs_.indexOf(oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof POutput)
                        {
                            oldChild.parent(null);
                            this._outputs_.set(this._outputs_.indexOf(oldChild), (POutput) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        oldChild.parent(null);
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
