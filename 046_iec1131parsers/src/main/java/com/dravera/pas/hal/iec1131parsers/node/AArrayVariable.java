/*
 * Models a variable declaration whose type is an anonymous array type, with one or more names, an
 * optional location prefix, a list of extensions, an extensible marker and a reference to the
 * variable it extends. Single children go through setters that keep parent links right, while the
 * two lists are edited directly in removeChild and replaceChild. A list left empty is set back to
 * null, so null is how these nodes show an empty list. apply hands the node to an Analysis
 * visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AArrayVariable extends PVariable
{
    /**
     * Anonymous array type of the declared names; null when unset or removed.
     */
    private PArrayType _anonType_;

    public AArrayVariable()
    {
        // Constructor
    }

    /**
     * Setters run in field order; each one adopts its argument, so a list or node passed in is
     * attached to this variable.
     */
    public AArrayVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> _varNames_,
        @SuppressWarnings("hiding") PArrayType _anonType_,
        @SuppressWarnings("hiding") PLocationPrefix _locationPrefix_,
        @SuppressWarnings("hiding") List<PExtension> _extension_,
        @SuppressWarnings("hiding") PExtensible _extensible_,
        @SuppressWarnings("hiding") PVariableReference _extensionOf_)
    {
        // Constructor
        setVarNames(_varNames_);

        setAnonType(_anonType_);

        setLocationPrefix(_locationPrefix_);

        setExtension(_extension_);

        setExtensible(_extensible_);

        setExtensionOf(_extensionOf_);

    }

    @Override
    public Object clone()
    {
        // The two lists are passed through cloneList and the single children through cloneNode,
        // then handed to the constructor so the copies attach to the new node.
        return new AArrayVariable(
            cloneList(this._varNames_),
            cloneNode(this._anonType_),
            cloneNode(this._locationPrefix_),
            cloneList(this._extension_),
            cloneNode(this._extensible_),
            cloneNode(this._extensionOf_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayVariable(this);
    }

    public PArrayType getAnonType()
    {
        return this._anonType_;
    }

    /**
     * Unlinks the current anonymous type, takes the new one from any other parent, then stores it;
     * null clears the slot.
     */
    public void setAnonType(PArrayType node)
    {
        if(this._anonType_ != null)
        {
            this._anonType_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._anonType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._varNames_)
            + toString(this._anonType_)
            + toString(this._locationPrefix_)
            + toString(this._extension_)
            + toString(this._extensible_)
            + toString(this._extensionOf_);
    }

    /**
     * Fields are checked in declaration order and the first hit wins; parent links are left to the
     * caller.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varNames_ != null)
        {
            // List.remove(Object) drops the first matching entry and reports whether it found one.
            if(this._varNames_.remove(child))
            {
                // An emptied name list becomes null rather than staying as an empty list.
                if(this._varNames_.isEmpty())
                {
                    this._varNames_ = null;
                }
                return;
            }
        }

        if(this._anonType_ == child)
        {
            this._anonType_ = null;
            return;
        }

        if(this._locationPrefix_ == child)
        {
            this._locationPrefix_ = null;
            return;
        }

        // Extensions are handled like the name list: remove the entry and null the list once it is
        // empty.
        if(this._extension_ != null)
        {
            if(this._extension_.remove(child))
            {
                if(this._extension_.isEmpty())
                {
                    this._extension_ = null;
                }
                return;
            }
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
     * List slots change the list in place; single slots delegate to their typed setters.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            // The instanceof test above means only an identifier is searched for in the name list.
            if(this._varNames_ != null)
            {
                // indexOf yields -1 when the identifier is not one of the names, so the search
                // falls through to the other slots.
                int index = this._varNames_.indexOf(oldChild);

                if(index != -1)
                {
                    // A non-null replacement takes the old entry's position, so the order of names
                    // is kept.
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            this._varNames_.set(index, (TTkIdentifier) newChild);
                            newChild.setParent(this);
                            oldChild.setParent(null);
                        }
                    }
                    else
                    {
                        // A null replacement deletes the entry; for example replacing the only
                        // name with null leaves the list null.
                        oldChild.setParent(null);
                        this._varNames_.remove(index);

                        if(this._varNames_.isEmpty())
                        {
                            this._varNames_ = null;
                        }
                    }

                    // Return once the entry is found, so no later slot is examined.
                    return;
                }
            }
        }

        // Single children go through their setters, which handle detaching the new child from its
        // former parent.
        if(this._anonType_ == oldChild)
        {
            setAnonType((PArrayType) newChild);
            return;
        }

        if(this._locationPrefix_ == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        // Extensions follow the same index-based replace-or-delete logic as the names.
        if(oldChild instanceof PExtension)
        {
            if(this._extension_ != null)
            {
                int index = this._extension_.indexOf(oldChild);

                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PExtension)
                        {
                            this._extension_.set(index, (PExtension) newChild);
                            newChild.setParent(this);
                            oldChild.setParent(null);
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

        // Reached when oldChild is in no slot or list of this node.
        throw new RuntimeException("Not a child.");
    }
}
