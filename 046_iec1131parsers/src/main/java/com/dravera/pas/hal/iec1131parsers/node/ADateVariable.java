/*
 * Holds one parsed variable declaration as a tree node with six children: a list of TTkIdentifier
 * names, a PConstant initial value kept in this class, a PLocationPrefix, a list of PExtension
 * nodes, a PExtensible and a PVariableReference, the rest inherited from PVariable. Single-slot
 * setters shown here unlink a node from its previous parent through that parent's removeChild
 * before adopting it, so the setters of other nodes are the main callers of removeChild.
 * replaceChild re-parents list entries by hand and sends single slots back through their setters.
 * apply hands the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class ADateVariable
        extends PVariable
{
    /**
     * The only child field declared in this class; the other child fields used below are inherited
     * from PVariable.
     */
    private PConstant _initialValue_;

    public ADateVariable()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter in field order, so every non-null child is adopted by
     * this node; clone relies on this same order.
     */
    public ADateVariable(
            @SuppressWarnings("hiding") List<TTkIdentifier> _varNames_,
            @SuppressWarnings("hiding") PConstant _initialValue_,
            @SuppressWarnings("hiding") PLocationPrefix _locationPrefix,
            @SuppressWarnings("hiding") List<PExtension> _extension_,
            @SuppressWarnings("hiding") PExtensible _extensible,
            @SuppressWarnings("hiding") PVariableReference _extensionOf)
    {
        // Constructor
        setVarNames(_varNames_);

        setInitialValue(_initialValue_);

        setLocationPrefix(_locationPrefix);

        setExtension(_extension_);

        setExtensible(_extensible);

        setExtensionOf(_extensionOf);

    }

    @Override
    public Object clone()
    {
        // Builds a new node from cloneList and cloneNode of every child in constructor order, so
        // the new node's setters link those results to it.
        return new ADateVariable(
                cloneList(this._varNames_),
                cloneNode(this._initialValue_),
                cloneNode(this._locationPrefix_),
                cloneList(this._extension_),
                cloneNode(this._extensible_),
                cloneNode(this._extensionOf_));
    }

    /**
     * Double dispatch: a Switch that is not an Analysis fails the cast with ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADateVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * Order matters: the old child is unlinked first, then node is pulled out of its current
     * parent via removeChild, which clears that parent's slot, then node is linked here. Setting
     * the current value again works because step one clears its parent, so removeChild is not
     * called on this node. Passing null only empties the slot.
     */
    public void setInitialValue(PConstant node)
    {
        if(this._initialValue_ != null)
        {
            this._initialValue_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._initialValue_ = node;
    }

    @Override
    public String toString()
    {
        // Concatenates each child's text in field order; the leading empty string makes the whole
        // expression a String concatenation.
        return ""
                + toString(this._varNames_)
                + toString(this._initialValue_)
                + toString(this._locationPrefix_)
                + toString(this._extension_)
                + toString(this._extensible_)
                + toString(this._extensionOf_);
    }

    /**
     * Checks the slots in field order and stops at the first match; only the field is cleared, and
     * the caller, such as a setter, sets child's new parent afterwards.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._varNames_ != null && this._varNames_.remove(child))
        {
            // An emptied list is stored as null, e.g. removing the only name leaves _varNames_
            // null rather than an empty list.
            if(this._varNames_.isEmpty())
            {
                this._varNames_ = null;
            }
            return;
        }

        if(this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        if(this._locationPrefix_ == child)
        {
            this._locationPrefix_ = null;
            return;
        }

        if(this._extension_ != null && this._extension_.remove(child))
        {
            if(this._extension_.isEmpty())
            {
                this._extension_ = null;
            }
            return;
        }

        if(this._extensible_ == child)
        {
            this._extensible_ = null;
            return;
        }

        if(this._extensionOf_ == child)
        {
            this._extensionOf_ = null;
            return;
        }

        // Reached when child sits in no slot, including when both lists are null.
        throw new RuntimeException("Not a child.");
    }

    /**
     * List entries are replaced in place by index to keep order, e.g. names [a, b, c] with b
     * replaced by d gives [a, d, c]; single slots go through their setters. A null newChild
     * removes the list entry or empties the single slot.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this._varNames_ != null)
            {
                // indexOf finds the first equal element; -1 means oldChild is not among the names,
                // so the search falls through to the other slots.
                int index = this._varNames_.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            this._varNames_.set(index, (TTkIdentifier) newChild);
                            oldChild.parent(null);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        oldChild.parent(null);
                        // Removal by int index, not by object; a list left empty collapses to null
                        // as in removeChild.
                        this._varNames_.remove(index);
                        if(this._varNames_.isEmpty())
                        {
                            this._varNames_ = null;
                        }
                    }
                    return;
                }
            }
        }

        if(this._initialValue_ == oldChild)
        {
            // The cast throws ClassCastException if newChild is neither null nor a PConstant.
            setInitialValue((PConstant) newChild);
            return;
        }

        if(this._locationPrefix_ == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        // Same in-place index scheme as for the names, applied to the PExtension list.
        if(oldChild instanceof PExtension)
        {
            if(this._extension_ != null)
            {
                int index = this._extension_.indexOf((PExtension) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PExtension)
                        {
                            this._extension_.set(index, (PExtension) newChild);
                            oldChild.parent(null);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        oldChild.parent(null);
                        this._extension_.remove(index);
                        if(this._extension_.isEmpty())
                        {
                            this._extension_ = null;
                        }
                    }
                    return;
                }
            }
        }

        if(this._extensible_ == oldChild)
        {
            setExtensible((PExtensible) newChild);
            return;
        }

        if(this._extensionOf_ == oldChild)
        {
            setExtensionOf((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
