/*
 * Represents one variable declaration node with six children: a list of TTkIdentifier names, an
 * initial-value PConstant held in this class, a PLocationPrefix, a list of PExtension nodes, a
 * PExtensible and a PVariableReference, the others inherited from PVariable. The constructor sets
 * them in that order, and clone, toString and removeChild follow it too. Single-slot setters
 * detach a node from its old parent via removeChild before adopting it, while replaceChild
 * re-parents list entries by hand.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class ADintVariable
        extends PVariable
{
    /**
     * The only child field declared in this class; getInitialValue and setInitialValue manage it.
     */
    private PConstant _initialValue_;

    public ADintVariable()
    {
        // Constructor
    }

    /**
     * Every argument goes through its setter, so each non-null child is adopted by this node in
     * field order.
     */
    public ADintVariable(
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
        // Reassembles a new node from cloneList and cloneNode of every child in constructor order,
        // so the new node's setters link those results to it.
        return new ADintVariable(
                cloneList(this._varNames_),
                cloneNode(this._initialValue_),
                cloneNode(this._locationPrefix_),
                cloneList(this._extension_),
                cloneNode(this._extensible_),
                cloneNode(this._extensionOf_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADintVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * Three steps: unlink the old child, pull node out of its current parent through that parent's
     * removeChild, then link node here. If node is already the current value, step one clears its
     * parent, so step two is skipped.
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
        return ""
                + toString(this._varNames_)
                + toString(this._initialValue_)
                + toString(this._locationPrefix_)
                + toString(this._extension_)
                + toString(this._extensible_)
                + toString(this._extensionOf_);
    }

    /**
     * Called by another node's setter when it adopts child; only the field is cleared, and that
     * caller sets child's new parent.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._varNames_ != null && this._varNames_.remove(child))
        {
            // An emptied list becomes null, e.g. names [x] minus x leaves _varNames_ null.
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

        // Same collapse to null for the extension list once its last entry is removed.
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

        throw new RuntimeException("Not a child.");
    }

    /**
     * List entries are swapped by hand: oldChild is unlinked, newChild is written at the same
     * index and linked here, e.g. extensions [e1, e2] with e2 replaced by e3 gives [e1, e3].
     * Single slots go back through their setters.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this._varNames_ != null)
            {
                // -1 means oldChild is not among the names, so the search continues with the other
                // slots.
                int index = this._varNames_.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            oldChild.parent(null);
                            this._varNames_.set(index, (TTkIdentifier) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        oldChild.parent(null);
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
                            oldChild.parent(null);
                            index = this._extension_.indexOf((PExtension) oldChild);
                            this._extension_.set(index, (PExtension) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        // A null newChild removes the entry by index and collapses an empty list
                        // to null.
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

        // Reached when oldChild matches no slot and is absent from both lists.
        throw new RuntimeException("Not a child.");
    }
}
