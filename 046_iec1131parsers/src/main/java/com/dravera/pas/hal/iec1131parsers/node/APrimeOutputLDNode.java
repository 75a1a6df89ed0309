/*
 * Holds a tree node with an identifier token, a PIdable child and lists of PInput and POutput
 * children, all of which point back to it as parent. The constructor, clone and replaceChild all
 * set children through the setters, so every path links children the same way. apply passes the
 * node to an Analysis visitor, while removeChild is the unlink hook that another node's setter
 * calls before adopting a child. In all editing paths an emptied list is stored as null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class APrimeOutputLDNode extends PLDNode
{
    /**
     * The only child field declared here; the other three slots come from the superclass.
     */
    private PIdable _idable_;

    /**
     * Builds an empty node whose children are all null.
     */
    public APrimeOutputLDNode()
    {
        // Constructor
    }

    /**
     * Setter calls follow the same order as clone and toString: node id, idable, inputs, outputs.
     */
    public APrimeOutputLDNode(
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
        // The child copies pass through the full constructor and are linked to the new node; this
        // node keeps its own children.
        return new APrimeOutputLDNode(
            cloneNode(this._nodeId_),
            cloneNode(this._idable_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    /**
     * Only an Analysis switch works; any other Switch fails the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPrimeOutputLDNode(this);
    }

    public PIdable getIdable()
    {
        return this._idable_;
    }

    /**
     * Unlinks the current child, takes node from any previous parent through that parent's
     * removeChild, then links it here, so a node never stays in two slots. null simply empties the
     * slot.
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
            + toString(this._nodeId_)
            + toString(this._idable_)
            + toString(this._inputs_)
            + toString(this._outputs_);
    }

    /**
     * Only clears the slot that holds child. The caller, a setter elsewhere, sets the child's new
     * parent afterwards. Slots are checked as node id, idable, inputs, outputs, and an unknown
     * child throws RuntimeException.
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

        // empty lists are stored as null
        if(this._inputs_ != null && this._inputs_.remove(child))
        {
            // With one output left, say [o], removing o stores null rather than an empty list.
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
     * Setter-backed slots handle linking for themselves. For the lists the old entry is unlinked
     * and the new one is put at the same index, so order is kept: replacing index 0 of [p, q]
     * gives [n, q].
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

        if(this._idable_ == oldChild)
        {
            setIdable((PIdable) newChild);
            return;
        }

        if(oldChild instanceof PInput)
        {
            if(this._inputs_ != null)
            {
                int i;
                i = this._inputs_.indexOf((PInput) oldChild);

                // Not found in inputs; try outputs next.
                if(i != -1)
                {
                    if(newChild != null)
                    {
                        // A replacement of a different type changes nothing here, but the method
                        // still returns without error.
                        if(newChild instanceof PInput)
                        {
                            oldChild.parent(null);
                            this._inputs_.set(i, (PInput) newChild);
                            newChild.parent(this);
                        } 
                    } else 
                    {
                        // Null replacement removes the entry outright; an emptied list becomes
                        // null.
                        oldChild.parent(null);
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
                int i;
                i = this._outputs_.indexOf((POutput) oldChild);

                // Index -1 ends in the RuntimeException below.
                if(i != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof POutput)
                        {
                            oldChild.parent(null);
                            this._outputs_.set(i, (POutput) newChild);
                            newChild.parent(this);
                        } 
                    } else 
                    {
                        oldChild.parent(null);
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

        throw new RuntimeException("Not a child.");
    }

}
