/*
 * Represents a coil node in a ladder diagram. It holds its own identifiable child alongside an
 * inherited node identifier and inherited input and output lists. The constructor fills the
 * inherited parts through inherited setters. This class implements cloning, Analysis dispatch,
 * text output and the removal and replacement callbacks, and sets the input or output list to null
 * when its last entry is removed.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ACoilLDNode extends PLDNode
{
    /**
     * The only child declared in this class. Its parent link is maintained by setIdable.
     */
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
        // The setters run in the same order that clone and toString use: the identifier, the
        // idable, the inputs, then the outputs.
        setNodeId(_nodeId_);

        setIdable(_idable_);

        setInputs(_input_);

        setOutputs(_output_);

    }

    @Override
    public Object clone()
    {
        // The cloned children go back through the constructor, so the copy becomes the parent of
        // each of them.
        return new ACoilLDNode(
            cloneNode(this._nodeId_),
            cloneNode(this._idable_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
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
        // The old idable is unlinked before the new one is adopted, and the new one is first taken
        // from its previous parent.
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
            + nodeToString(this._nodeId_)
            + nodeToString(this._idable_)
            + listToString(this._inputs_)
            + listToString(this._outputs_);
    }

    @Override
    void removeChild(final Node child)
    {
        // The two single slots are compared by identity first. The input and output lists are then
        // searched with equals.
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

        // Removing the last input sets the list to null, so code reading it must handle null as
        // "no inputs".
        if(this._inputs_ != null && this._inputs_.remove(child))
        {
            if (this._inputs_.isEmpty())
            {
                this._inputs_ = null;
            }

            return;
        }

        if(this._outputs_ != null && this._outputs_.remove(child))
        {
            if (this._outputs_.isEmpty())
            {
                this._outputs_ = null;
            }

            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(final Node parentNode, final Node newChild)
    {
        // Single-slot replacements go through the setters, which unlink the old child and adopt
        // the new one. A null newChild clears the slot.
        if(this._nodeId_ == parentNode)
        {
            setNodeId((TTkIdentifier) newChild);

            return;
        }

        if(this._idable_ == parentNode)
        {
            setIdable((PIdable) newChild);

            return;
        }

        // A PInput is looked for only in the input list, and a missing list or an index of -1
        // raises the error.
        if (parentNode instanceof PInput)
        {
            if(this._inputs_ == null)
            {
                throw new RuntimeException("Not a child.");
            }
            else
            {
                int index = this._inputs_.indexOf((PInput) parentNode);

                if (index == -1)
                {
                    throw new RuntimeException("Not a child.");
                }

                // The replacement takes the same index. A non-null newChild that is not a PInput
                // leaves the list unchanged.
                if (newChild != null)
                {
                    if (newChild instanceof PInput)
                    {
                        parentNode.parent(null);
                        this._inputs_.set(index, (PInput) newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    parentNode.parent(null);

                    this._inputs_.remove(index);

                    if (this._inputs_.isEmpty())
                    {
                        this._inputs_ = null;
                    }
                }

                return;
            }
        }

        // Output replacement follows the same rules: same position, null deletes, and an emptied
        // list becomes null.
        if (parentNode instanceof POutput)
        {
            if(this._outputs_ == null)
            {
                throw new RuntimeException("Not a child.");
            }
            else
            {
                int index = this._outputs_.indexOf((POutput) parentNode);

                if (index == -1)
                {
                    throw new RuntimeException("Not a child.");
                }

                if (newChild != null)
                {
                    if (newChild instanceof POutput)
                    {
                        parentNode.parent(null);
                        this._outputs_.set(index, (POutput) newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    parentNode.parent(null);

                    this._outputs_.remove(index);

                    if (this._outputs_.isEmpty())
                    {
                        this._outputs_ = null;
                    }
                }

                return;
            }
        }

        // Reached when parentNode is none of the coil's children.
        throw new RuntimeException("Not a child.");
    }
}
