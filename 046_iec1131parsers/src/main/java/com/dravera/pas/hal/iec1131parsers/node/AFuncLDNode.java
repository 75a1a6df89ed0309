/*
 * Syntax-tree node with a node-id token, a PIdable child held in this class, and lists of inputs
 * and outputs; the id and both lists, with their setters, are declared in a superclass. The
 * constructor fills the slots in that order, and clone, toString, removeChild and replaceChild
 * follow the same order. Of the setters, only setIdable is defined here, and it keeps the
 * PIdable's parent link in step with the slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AFuncLDNode extends PLDNode
{
    /**
     * The one slot owned by this class; the other three come from the superclass.
     */
    private PIdable _idable_;

    public AFuncLDNode()
    {
        // Constructor
    }

    public AFuncLDNode(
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
        // Copies of all four slots go back through the constructor's setters in field order.
        return new AFuncLDNode(
            cloneNode(this._nodeId_),
            cloneNode(this._idable_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFuncLDNode(this);
    }

    public PIdable getIdable()
    {
        return this._idable_;
    }

    public void setIdable(PIdable node)
    {
        // The previous PIdable is released before node is examined, so setting the same node again
        // skips removeChild and just re-adopts it; a node from another tree is first removed from
        // its old parent.
        if(this._idable_ != null)
        {
            this._idable_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._idable_ = node;
    }

    @Override
    public String toString()
    {
        // The text of the four slots is concatenated in order with no separator; null slots are
        // passed to toString as well.
        return ""
            + toString(this._nodeId_)
            + toString(this._idable_)
            + toString(this._inputs_)
            + toString(this._outputs_);
    }

    /**
     * Identity decides for the two single slots; inputs and then outputs are searched with
     * List.remove, which compares with equals.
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

        if(this._inputs_ != null && this._inputs_.remove(child))
        {
            // An input list emptied by this removal becomes null.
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
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._nodeId_ == oldChild)
        {
            // Single slots are replaced through their setters, so parent links follow; a null
            // newChild clears the slot.
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        if(this._idable_ == oldChild)
        {
            setIdable((PIdable) newChild);
            return;
        }

        // An input not found in the inputs list falls through to the outputs check and then to the
        // exception.
        if(oldChild instanceof PInput)
        {
            if(this._inputs_ != null)
            {
                int index = this._inputs_.indexOf((PInput) oldChild);
                if(index != -1)
                {
                    // Example: inputs [i1, i2] with i1 replaced by i3 become [i3, i2]; with a null
                    // newChild they become [i2], and the last removal sets the list to null.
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
                        // Removing the only output leaves outputs null rather than empty.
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
