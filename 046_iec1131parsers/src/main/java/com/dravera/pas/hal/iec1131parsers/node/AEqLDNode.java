/*
 * A ladder-diagram node with two PIdable operands of its own, plus a node id token and input and
 * output lists inherited from PLDNode. The operand setters orphan the old child and move the new
 * one out of any earlier parent. removeChild and replaceChild cover both the single slots and the
 * two lists, keeping list order and turning an emptied list into null. clone rebuilds the whole
 * node through the constructor, and apply hands it to the Analysis case for this class.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AEqLDNode extends PLDNode
{
    /**
     * Both operand fields are set only through their setters, so when non-null their parent is
     * this node.
     */
    private PIdable _firstOperand_;
    private PIdable _secondOperand_;

    public AEqLDNode()
    {
        // Constructor
    }

    /**
     * Setters run in field order: id, the two operands, then the inherited list setters for inputs
     * and outputs.
     */
    public AEqLDNode(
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
        // Lists are copied with cloneList and single children with cloneNode; the constructor's
        // setters attach the results to the new node.
        return new AEqLDNode(
            cloneNode(this._nodeId_),
            cloneNode(this._firstOperand_),
            cloneNode(this._secondOperand_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEqLDNode(this);
    }

    public PIdable getFirstOperand()
    {
        return this._firstOperand_;
    }

    /**
     * Example: setFirstOperand(getSecondOperand()) orphans the current first operand, then
     * removeChild on this node clears _secondOperand_, and the node ends up only in the first
     * slot.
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

    /**
     * Same detach-then-attach sequence as setFirstOperand, applied to the second slot.
     */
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
     * Slots are tried in order (id, first operand, second operand, inputs, outputs) and the first
     * match returns. The child's parent link is left for the caller to reset.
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

        if(this._inputs_ != null)
        {
            // List.remove uses equals; inputs left empty become null, which is how an empty list
            // is stored here.
            if(this._inputs_.remove(child))
            {
                if(this._inputs_.isEmpty())
                {
                    this._inputs_ = null;
                }
                return;
            }
        }

        if(this._outputs_ != null)
        {
            // Outputs follow the same empty-to-null rule as inputs.
            if(this._outputs_.remove(child))
            {
                if(this._outputs_.isEmpty())
                {
                    this._outputs_ = null;
                }
                return;
            }
        }

        // Thrown when child occupies no slot of this node, including a PInput or POutput that is
        // not in its list.
        throw new RuntimeException("Not a child.");
    }

    /**
     * Single slots delegate to the setters; list entries are replaced at their index. Example:
     * inputs [i1, i2] with i1 replaced by i3 become [i3, i2], and with i1 replaced by null become
     * [i2].
     */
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

        if(oldChild instanceof PInput)
        {
            if(this._inputs_ != null)
            {
                @SuppressWarnings("hiding")
                int index = this._inputs_.indexOf((PInput) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        // A non-null newChild that is not a PInput leaves the inputs unchanged,
                        // but the method still returns.
                        if(newChild instanceof PInput)
                        {
                            oldChild.setParent(null);
                            this._inputs_.set(index, (PInput) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // Removing the last input makes the list null, matching removeChild.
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
                @SuppressWarnings("hiding")
                int index = this._outputs_.indexOf((POutput) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        // A non-null newChild that is not a POutput leaves the outputs unchanged,
                        // but the method still returns.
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

        // Reached when oldChild matches no slot and is absent from both lists.
        throw new RuntimeException("Not a child.");
    }
}
