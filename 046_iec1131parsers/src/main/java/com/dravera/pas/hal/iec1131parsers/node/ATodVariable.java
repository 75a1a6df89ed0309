/*
 * Holds a variable declaration node with a list of identifiers, an initial value, a location
 * prefix, a list of extensions, an extensible node and the reference it extends. Only the initial
 * value is declared here; the remaining slots and their setters come from PVariable. All
 * construction goes through the setters, so every child ends up with this node as parent. clone
 * passes cloned children through the same constructor. The editing methods scan the slots in field
 * order and store null, not an empty list, for a list that has lost its last entry.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class ATodVariable extends PVariable
{
    /**
     * Kept private and written only via setInitialValue, which maintains the child's parent link.
     */
    private PConstant _initialValue_;

    public ATodVariable()
    {
        // Constructor
    }

    public ATodVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> _varNames_,
        @SuppressWarnings("hiding") PConstant _initialValue_,
        @SuppressWarnings("hiding") PLocationPrefix _locationPrefix_,
        @SuppressWarnings("hiding") List<PExtension> _extension_,
        @SuppressWarnings("hiding") PExtensible _extensible_,
        @SuppressWarnings("hiding") PVariableReference _extensionOf_)
    {
        // Constructor
        setVarNames(_varNames_);

        setInitialValue(_initialValue_);

        setLocationPrefix(_locationPrefix_);

        setExtension(_extension_);

        setExtensible(_extensible_);

        setExtensionOf(_extensionOf_);

    }

    @Override
    public Object clone()
    {
        return new ATodVariable(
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
        ((Analysis) sw).caseATodVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    public void setInitialValue(PConstant node)
    {
        // The value being replaced is orphaned first, so it does not keep pointing at a node that
        // no longer holds it.
        if(this._initialValue_ != null)
        {
            this._initialValue_.setParent(null);
        }

        if(node != null)
        {
            // Removing the incoming node from its former parent keeps each node listed under a
            // single owner.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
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

    @Override
    void removeChild(Node child)
    {
        // remove uses equals and returns false on a miss, letting the search go on; an empty list
        // is turned back into null.
        if(this._varNames_ != null && this._varNames_.remove(child))
        {
            if(this._varNames_.isEmpty())
            {
                this._varNames_ = null;
            }
            return;
        }

        // Reference comparison for single slots; the caller, not this method, resets the removed
        // child's parent.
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

        throw new RuntimeException("Not a child.");
    }

    @SuppressWarnings("unchecked")
	@Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // The old identifier's index is looked up so the replacement takes the same place,
        // preserving name order. Here the old child is unhooked before the slot is overwritten,
        // the reverse of the extension branch, and both orders end in the same state.
        if(oldChild instanceof TTkIdentifier)
        {
            if(this._varNames_ != null)
            {
                int index = this._varNames_.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
                    // A null newChild removes the entry outright, collapsing the list to null if
                    // it was the last one.
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            oldChild.setParent(null);
                            this._varNames_.set(index, (TTkIdentifier) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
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

        // Delegating to the setter gives the same detach-and-adopt handling as direct assignment
        // through the public API; a mistyped replacement throws ClassCastException.
        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PConstant)newChild);
            return;
        }

        if(this._locationPrefix_ == oldChild)
        {
            setLocationPrefix((PLocationPrefix)newChild);
            return;
        }

        // The extension list is edited by position in the same way as the names.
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
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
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

        // Only reached when oldChild is in none of the slots.
        throw new RuntimeException("Not a child.");
    }
}
