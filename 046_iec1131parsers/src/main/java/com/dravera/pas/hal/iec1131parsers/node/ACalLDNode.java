/*
 * Syntax-tree node of the PLDNode kind with an inherited identifier token, two PIdable references
 * declared here (varref and typeref), and inherited input and output lists. Each setter moves its
 * child under this node after detaching it from any former parent. removeChild and replaceChild
 * work through the slots in a fixed order: id, varref, typeref, inputs, outputs. Lists that become
 * empty turn into null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

/*
 * CAL     NodeId   Varref (Typeref) Inputs(x, y, z) Outputs(q)
 */
public final class ACalLDNode extends PLDNode
{
    /**
     * First PIdable reference, or null; it changes through setVarref.
     */
    private PIdable _varref_;
    /**
     * Second PIdable reference, of the same type as varref, so the two are told apart only by
     * slot.
     */
    private PIdable _typeref_;

    public ACalLDNode()
    {
        // Constructor
    }

    /**
     * Arguments pass through setters, so any child already owned elsewhere is removed there first;
     * null or empty lists are left to setInputs/setOutputs.
     */
    public ACalLDNode(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") PIdable _varref_,
        @SuppressWarnings("hiding") PIdable _typeref_,
        @SuppressWarnings("hiding") List<PInput> _inputs_,
        @SuppressWarnings("hiding") List<POutput> _outputs_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setVarref(_varref_);

        setTyperef(_typeref_);

        setInputs(_inputs_);

        setOutputs(_outputs_);

    }

    @Override
    public Object clone()
    {
        // Copies come from cloneNode/cloneList and are re-parented to the new node by its
        // constructor.
        return new ACalLDNode(
            cloneNode(this._nodeId_),
            cloneNode(this._varref_),
            cloneNode(this._typeref_),
            cloneList(this._inputs_),
            cloneList(this._outputs_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACalLDNode(this);
    }

    public PIdable getVarref()
    {
        return this._varref_;
    }

    /**
     * Old reference loses its parent, the new one is taken from its previous parent and then
     * linked here; null clears the slot.
     */
    public void setVarref(PIdable node)
    {
        if(this._varref_ != null)
        {
            this._varref_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._varref_ = node;
    }

    public PIdable getTyperef()
    {
        return this._typeref_;
    }

    /**
     * Same order of steps as setVarref. A PIdable moved from this node's varref to its typeref is
     * first removed from varref through this.removeChild.
     */
    public void setTyperef(PIdable node)
    {
        if(this._typeref_ != null)
        {
            this._typeref_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._typeref_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._nodeId_)
            + toString(this._varref_)
            + toString(this._typeref_)
            + toString(this._inputs_)
            + toString(this._outputs_);
    }

    /**
     * Single slots are compared by identity, lists by List.remove equality, and the first match
     * wins. Example: if outputs holds only q, removing q nulls the outputs list. The child keeps
     * its parent link, and anything not found raises RuntimeException.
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

        if(this._varref_ == child)
        {
            this._varref_ = null;
            return;
        }

        if(this._typeref_ == child)
        {
            this._typeref_ = null;
            return;
        }

            if(this._inputs_ != null)
            {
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
                if(this._outputs_.remove(child))
                {
                    if(this._outputs_.isEmpty())
                    {
                        this._outputs_ = null;
                    }
                    return;
                }
            }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Single slots go through their setters, so a mistyped newChild throws at the cast. List
     * entries are replaced in place, at the same index, or deleted when newChild is null. A
     * non-null newChild of the wrong list type is silently ignored.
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

        if(this._varref_ == oldChild)
        {
            setVarref((PIdable) newChild);
            return;
        }

        if(this._typeref_ == oldChild)
        {
            setTyperef((PIdable) newChild);
            return;
        }

            if(oldChild instanceof PInput)
            {
                if(this._inputs_ != null)
                {
                    // Keeping the index preserves pin order: replacing y in inputs [x, y, z] with
                    // w gives [x, w, z].
                    final int i = this._inputs_.indexOf(oldChild);

                    if(i != -1)
                    {
                        if(newChild != null)
                        {
                            if(newChild instanceof PInput)
                            {
                                oldChild.parent(null);
                                this._inputs_.set(i, (PInput) newChild);
                                newChild.parent(this);
                            }
                        }
                        else
                        {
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
                    final int i = this._outputs_.indexOf(oldChild);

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
                        }
                        else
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
