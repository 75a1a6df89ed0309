/*
 * An LD node with no children of its own: its identifier and its input and output lists, with
 * their setters, are inherited from PLDNode. This class supplies dispatch to an Analysis visitor,
 * copying, and text output. It also provides the removal and replacement hooks, which keep parent
 * links in step and set a list back to null when its last entry leaves.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AGrLDNode extends PLDNode
{
    public AGrLDNode()
    {
        // Constructor
    }

    /**
     * The identifier, inputs and outputs are handed to the inherited setters in that order.
     */
    public AGrLDNode(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") List<PInput> _inputs_,
        @SuppressWarnings("hiding") List<POutput> _outputs_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setInputs(_inputs_);

        setOutputs(_outputs_);

    }

    @Override
    public Object clone()
    {
        // The identifier and both lists are copied, and the constructor attaches the copies to the
        // new node.
        return new AGrLDNode(
            cloneNode(this._nodeId_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGrLDNode(this);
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
     * The identifier is matched by reference first, then inputs and outputs with List.remove,
     * which uses equals; the first match returns.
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

        // An emptied list is reset to null, so an empty input list is never kept.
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

        // Only a PInput is looked for among the inputs. A found entry is replaced at its index or,
        // when newChild is null, removed.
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
                            // After the swap, oldChild is unlinked and newChild adopted; the entry
                            // keeps its position in the list.
                            this._inputs_.set(i, (PInput) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // Example: with inputs [i1, i2], replacing i1 with null removes index 0
                        // and leaves [i2], so the list stays non-null.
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

        // oldChild was neither the identifier nor an entry of either list.
        throw new RuntimeException("Not a child.");
    }
}
