/*
 * Holds one tree node with an identifier token, one PIdable child, and lists of PInput and POutput
 * children, each linked back to this node as its parent. The full constructor sends every child
 * through its setter, so parent links are made the same way when a node is built, cloned or
 * edited. apply hands the node to an Analysis visitor. removeChild and replaceChild are the hooks
 * that other nodes' setters call to unlink or swap a child, and both store an emptied list as
 * null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class APrimeInputLDNode extends PLDNode
{
    /**
     * This is the only child field declared here; node id, inputs and outputs are superclass
     * fields used by the methods below.
     */
    private PIdable _idable_;

    /**
     * Leaves every child null; fill it through the setters.
     */
    public APrimeInputLDNode()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter, so the idable child is detached from any earlier
     * parent before it is linked here.
     */
    public APrimeInputLDNode(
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
        // Copies each child with cloneNode/cloneList and passes the copies to the full
        // constructor, so they are linked to the new node, not to this one.
        return new APrimeInputLDNode(
            cloneNode(this._nodeId_),
            cloneNode(this._idable_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    /**
     * Double dispatch: the switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAPrimeInputLDNode(this);
    }

    public PIdable getIdable()
    {
        return this._idable_;
    }

    /**
     * Re-parents in three steps: the current child loses its parent link, the new node is taken
     * from its old parent through that parent's removeChild, then it is linked here. Without the
     * middle step two parents would hold the same node. Passing null only detaches the current
     * child.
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
     * Other nodes' setters call this while adopting the child, so it only clears the matching slot
     * and leaves the child's parent link for that setter to overwrite. Single fields match by
     * reference; a node found nowhere throws RuntimeException.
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
            // Example: inputs [a, b] lose a and become [b]; removing b then empties the list, so
            // null is stored.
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
     * Single fields go through their setters, so a null newChild clears the slot and a wrong type
     * fails the cast. A list entry keeps its index: the old child is unlinked, the new one is
     * stored at i and linked.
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

                // -1 means oldChild is not in this list, so control falls through to the outputs
                // check and, if that fails too, to the exception.
                if(i != -1)
                {
                    if(newChild != null)
                    {
                        // A non-null newChild of another type leaves the list unchanged, and the
                        // method still returns normally.
                        if(newChild instanceof PInput)
                        {
                            oldChild.parent(null);
                            this._inputs_.set(i, (PInput) newChild);
                            newChild.parent(this);
                        } 
                    } else 
                    {
                        // A null newChild drops the entry and shifts later entries down by one; an
                        // emptied list becomes null.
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
