package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

/**
 * Ladder coil node: _idable_ is declared here. The node id, inputs and outputs are inherited.
 */
@SuppressWarnings("nls")
public final class ACoilLDNode extends PLDNode
{
    private PIdable _idable_;

    public ACoilLDNode()
    {
    }

    public ACoilLDNode(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") PIdable _idable_,
        @SuppressWarnings("hiding") List<PInput> _input_,
        @SuppressWarnings("hiding") List<POutput> _output_)
    {
        // The node id is set first, then idable, inputs and outputs, the order clone and toString
        // use.
        setNodeId(_nodeId_);

        setIdable(_idable_);

        setInputs(_input_);

        setOutputs(_output_);

    }

    @Override
    public Object clone()
    {
        return new ACoilLDNode(
            cloneNode(this.nodeId),
            cloneNode(this._idable_),
            cloneList(this.inputs),
            cloneList(this.outputs));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACoilLDNode(this);
    }

    public PIdable getIdable()
    {
        return this._idable_;
    }

    public void setIdable(PIdable node)
    {
        // The old idable is released before the new one is adopted. Null just detaches it.
        if(this._idable_ != null)
        {
            this._idable_.parent(null);
        }

        if(node != null)
        {
            // A node has one parent, so it is unlinked there before being linked here.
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
            + nodeToString(this.nodeId)
            + nodeToString(this._idable_)
            + listToString(this.inputs)
            + listToString(this.outputs);
    }

    @Override
    void removeChild(final Node child)
    {
        // The node id and idable are matched by identity, then inputs and outputs by equals.
        if(this.nodeId == child)
        {
            this.nodeId = null;

            return;
        }

        if(this._idable_ == child)
        {
            this._idable_ = null;

            return;
        }

        // An emptied input or output list is reset to null, so no empty list is kept.
        if(this.inputs != null && this.inputs.remove(child))
        {
            if (this.inputs.isEmpty())
            {
                this.inputs = null;
            }

            return;
        }

        if(this.outputs != null && this.outputs.remove(child))
        {
            if (this.outputs.isEmpty())
            {
                this.outputs = null;
            }

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(final Node parentNode, final Node newChild)
    {
        // The node id and idable are replaced through their setters, which accept null.
        if(this.nodeId == parentNode)
        {
            setNodeId((TTkIdentifier) newChild);

            return;
        }

        if(this._idable_ == parentNode)
        {
            setIdable((PIdable) newChild);

            return;
        }

        // The old child's type picks the list: PInput goes to inputs, POutput to outputs.
        if (parentNode instanceof PInput)
        {
            if(this.inputs == null)
            {
                // With no input list yet, a non-null replacement becomes its first entry.
                if (newChild != null)
                {
                    this.inputs = new LinkedList<>();
                    this.inputs.add((PInput) newChild);

                    newChild.parent(this);
                }
            }
            else
            {
                int index = this.inputs.indexOf((PInput) parentNode);

                if (index == -1)
                {
                    throw new RuntimeException("Not a child.");
                }

                // A matching replacement keeps its index. Null removes the entry and detaches the
                // old child.
                if (newChild != null)
                {
                    if (newChild instanceof PInput)
                    {
                        this.inputs.set(index, (PInput) newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    parentNode.parent(null);

                    this.inputs.remove(index);

                    if (this.inputs.isEmpty())
                    {
                        this.inputs = null;
                    }
                }

                return;
            }
        }

        if (parentNode instanceof POutput)
        {
            if(this.outputs == null)
            {
                // With no output list yet, a non-null replacement becomes its first entry.
                if (newChild != null)
                {
                    this.outputs = new LinkedList<>();
                    this.outputs.add((POutput) newChild);

                    newChild.parent(this);
                }
            }
            else
            {
                int index = this.outputs.indexOf((POutput) parentNode);

                if (index == -1)
                {
                    throw new RuntimeException("Not a child.");
                }

                if (newChild != null)
                {
                    if (newChild instanceof POutput)
                    {
                        this.outputs.set(index, (POutput) newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    // The removed output is detached, and an emptied list goes back to null.
                    parentNode.parent(null);

                    this.outputs.remove(index);

                    if (this.outputs.isEmpty())
                    {
                        this.outputs = null;
                    }
                }

                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
