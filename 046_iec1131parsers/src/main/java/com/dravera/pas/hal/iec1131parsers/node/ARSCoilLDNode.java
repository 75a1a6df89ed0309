package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

/**
 * Node holding an id token, one PIdable child and lists of inputs and outputs; each child has this
 * node as parent.
 */
@SuppressWarnings("nls")
public final class ARSCoilLDNode extends PLDNode
{
    private PIdable _idable_;

    public ARSCoilLDNode()
    {
        // Constructor
    }

    /**
     * Setters run in field order, and every argument is removed from its former parent before this
     * node adopts it.
     */
    public ARSCoilLDNode(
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
        // The constructor's setters make the cloned children belong to the new node and leave this
        // node's own children untouched.
        return new ARSCoilLDNode(
            cloneNode(this.nodeId),
            cloneNode(this._idable_),
            cloneList(this.inputs),
            cloneList(this.outputs));
    }

    /**
     * The cast throws ClassCastException for any Switch that is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARSCoilLDNode(this);
    }

    public PIdable getIdable()
    {
        return this._idable_;
    }

    /**
     * The old child is detached before the new one is taken out of its former parent, even another
     * slot of this node, and attached here.
     */
    public void setIdable(PIdable node)
    {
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
            + toString(this.nodeId)
            + toString(this._idable_)
            + toString(this.inputs)
            + toString(this.outputs);
    }

    /**
     * Single slots match by identity. The child's parent link is left alone, since the calling
     * setter reassigns it.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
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

        // empty lists are stored as null
        if(this.inputs != null && this.inputs.remove(child))
        {
            if(this.inputs.isEmpty())
            {
                this.inputs = null;
            }
            return;
        }

        if(this.outputs != null && this.outputs.remove(child))
        {
            if(this.outputs.isEmpty())
            {
                this.outputs = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild removes: single slots are cleared through their setter, list entries are
     * dropped and detached.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.nodeId == oldChild)
        {
            // The cast comes before the setter, so a wrongly typed node throws and leaves this
            // node unchanged.
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        if(this._idable_ == oldChild)
        {
            setIdable((PIdable) newChild);
            return;
        }

        if(oldChild instanceof PInput)
        {
            if(this.inputs != null)
            {
                int i;
                i = this.inputs.indexOf((PInput) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PInput)
                        {
                            // The new input takes the old index, keeping input order.
                            this.inputs.set(i, (PInput) newChild);
                            newChild.parent(this);
                        } 
                    } else 
                    {
                        // The parent is cleared first so the removed input no longer refers to
                        // this node.
                        oldChild.parent(null);
                        this.inputs.remove(i);
                        // When the last input is removed the list becomes null, as in removeChild.
                        if(this.inputs.isEmpty())
                        {
                            this.inputs = null;
                        }
                    }
                    return;
                }
            } else if(newChild != null)
            {
                this.inputs = new LinkedList<PInput>();
                this.inputs.add((PInput) newChild);
                newChild.parent(this);
            }
        }

        if(oldChild instanceof POutput)
        {
            if(this.outputs != null)
            {
                int i;
                i = this.outputs.indexOf((POutput) oldChild);

                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof POutput)
                        {
                            this.outputs.set(i, (POutput) newChild);
                            newChild.parent(this);
                        } 
                    } else 
                    {
                        oldChild.parent(null);
                        this.outputs.remove(i);
                        if(this.outputs.isEmpty())
                        {
                            this.outputs = null;
                        }
                    }
                    return;
                }
            } else if(newChild != null)
            {
                this.outputs = new LinkedList<POutput>();
                this.outputs.add((POutput) newChild);
                newChild.parent(this);
            }
        }

        throw new RuntimeException("Not a child.");
    }

}
