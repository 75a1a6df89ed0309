/*
 * A syntax-tree node for a variable declaration that carries a PEnumeratedType child and a
 * PEnumeratedValueRef child, next to the name list, location prefix and extension parts inherited
 * from PVariable. Each single child is attached through a setter that unhooks the previous
 * occupant and pulls the new node out of whatever parent held it. removeChild and replaceChild are
 * the hooks those setters and other nodes call to keep both ends of a parent link in step. clone
 * rebuilds the node through the full constructor, so every copied child is parented to the copy.
 * apply hands the node to the Analysis visitor's matching case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AEnumVariable extends PVariable
{
    /**
     * Held only through setAnonType, so whenever it is non-null its parent is this node; null
     * means the declaration has no such type child.
     */
    private PEnumeratedType _anonType_;
    private PEnumeratedValueRef _initialValue_;

    /**
     * Leaves every child null; callers fill the slots through the setters afterwards.
     */
    public AEnumVariable()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter, in field order, so each non-null child gets this node
     * as parent and leaves any earlier parent; the list and inherited slots use inherited setters.
     */
    public AEnumVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> _varNames_,
        @SuppressWarnings("hiding") PEnumeratedType _anonType_,
        @SuppressWarnings("hiding") PEnumeratedValueRef _initialValue_,
        @SuppressWarnings("hiding") PLocationPrefix _locationPrefix_,
        @SuppressWarnings("hiding") List<PExtension> _extension_,
        @SuppressWarnings("hiding") PExtensible _extensible_,
        @SuppressWarnings("hiding") PVariableReference _extensionOf_)
    {
        // Constructor
        setVarNames(_varNames_);

        setAnonType(_anonType_);

        setInitialValue(_initialValue_);

        setLocationPrefix(_locationPrefix_);

        setExtension(_extension_);

        setExtensible(_extensible_);

        setExtensionOf(_extensionOf_);

    }

    @Override
    public Object clone()
    {
        // Children are copied with the inherited cloneNode and cloneList and passed to the
        // constructor, so the copies are attached to the new node by its setters.
        return new AEnumVariable(
            cloneList(this._varNames_),
            cloneNode(this._anonType_),
            cloneNode(this._initialValue_),
            cloneNode(this._locationPrefix_),
            cloneList(this._extension_),
            cloneNode(this._extensible_),
            cloneNode(this._extensionOf_));
    }

    /**
     * The visitor is cast to Analysis, so passing a Switch that is not an Analysis throws
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumVariable(this);
    }

    public PEnumeratedType getAnonType()
    {
        return this._anonType_;
    }

    /**
     * Order matters: the old child is orphaned first, then the new node is removed from its former
     * parent, parented here and stored. Example: giving this node the PEnumeratedType held by an
     * AEnumeratedTypeDecl makes that decl's field null through its removeChild.
     */
    public void setAnonType(PEnumeratedType node)
    {
        // Without this the replaced node would still report this node as its parent after it stops
        // being referenced.
        if(this._anonType_ != null)
        {
            this._anonType_.setParent(null);
        }

        if(node != null)
        {
            // If node is the current occupant it was orphaned just above, so parent() is null here
            // and no removeChild happens.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._anonType_ = node;
    }

    public PEnumeratedValueRef getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * Same detach-then-attach sequence as setAnonType; passing null simply empties the slot and
     * orphans the old value.
     */
    public void setInitialValue(PEnumeratedValueRef node)
    {
        if(this._initialValue_ != null)
        {
            this._initialValue_.setParent(null);
        }

        if(node != null)
        {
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
        // Joins the children's renderings in constructor order; the leading empty string makes the
        // whole expression a String concatenation.
        return ""
            + toString(this._varNames_)
            + toString(this._anonType_)
            + toString(this._initialValue_)
            + toString(this._locationPrefix_)
            + toString(this._extension_)
            + toString(this._extensible_)
            + toString(this._extensionOf_);
    }

    /**
     * Only drops this node's own reference and does not reset the child's parent; the setters that
     * call it set the parent themselves right afterwards. Slots are checked in field order and the
     * first match wins.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varNames_ != null)
        {
            // List.remove uses equals, and a list left empty is replaced with null, so "no
            // entries" is stored as null here.
            if(this._varNames_.remove(child))
            {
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

        // Reached when the node is held by no slot of this node.
        throw new RuntimeException("Not a child.");
    }

    /**
     * List slots are edited in place so the entry keeps its position; single slots go through
     * their setters, which also detach the new node from an earlier parent. A null newChild
     * removes the old one.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            // Example: names [a, b, c]; replacing b with d gives [a, d, c], replacing b with null
            // gives [a, c], and removing the last remaining name turns the list into null.
            if(this._varNames_ != null)
            {
                @SuppressWarnings("hiding")
                int index = this._varNames_.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        // A non-null replacement that is not a TTkIdentifier leaves the list
                        // unchanged, but the method still returns without throwing.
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

        // The cast throws ClassCastException if newChild is not a PEnumeratedType; null clears the
        // slot through the setter.
        if(this._anonType_ == oldChild)
        {
            setAnonType((PEnumeratedType) newChild);
            return;
        }

        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PEnumeratedValueRef) newChild);
            return;
        }

        if(this._locationPrefix_ == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        // Extensions use the same positional replacement and empty-to-null rule as the name list.
        if(oldChild instanceof PExtension)
        {
            if(this._extension_ != null)
            {
                @SuppressWarnings("hiding")
                int index = this._extension_.indexOf((PExtension) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PExtension)
                        {
                            oldChild.setParent(null);
                            this._extension_.set(index, (PExtension) newChild);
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

        // Thrown when oldChild is not held by any slot, including an identifier or extension that
        // is absent from its list.
        throw new RuntimeException("Not a child.");
    }
}
