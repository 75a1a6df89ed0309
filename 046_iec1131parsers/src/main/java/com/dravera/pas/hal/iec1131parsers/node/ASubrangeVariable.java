/*
 * Variable-declaration node whose type is a subrange written inline. It holds one or more names,
 * the inline subrange type and an optional initial value. It also holds the location prefix, the
 * extension list, the extensible node and the extensionOf reference, whose fields and setters come
 * from PVariable. Every constructor argument is attached through a setter. removeChild and
 * replaceChild walk the slots in one fixed order with names first, so list members are searched
 * before the single-node slots.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class ASubrangeVariable extends PVariable
{
    /**
     * Inline subrange type of the declared names; null when absent.
     */
    private PSubrangeType _anonType_;
    /**
     * Optional initial value constant; null when absent.
     */
    private PConstant _initialValue_;

    public ASubrangeVariable()
    {
        // Constructor
    }

    public ASubrangeVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> _varNames_,
        @SuppressWarnings("hiding") PSubrangeType _anonType_,
        @SuppressWarnings("hiding") PConstant _initialValue_,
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

    /**
     * Lists are copied with cloneList and single children with cloneNode, in constructor-parameter
     * order, so the copy has the same slot layout.
     */
    @Override
    public Object clone()
    {
        return new ASubrangeVariable(
            cloneList(this._varNames_),
            cloneNode(this._anonType_),
            cloneNode(this._initialValue_),
            cloneNode(this._locationPrefix_),
            cloneList(this._extension_),
            cloneNode(this._extensible_),
            cloneNode(this._extensionOf_));
    }

    /**
     * Casts the switch to Analysis, so any other Switch throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubrangeVariable(this);
    }

    public PSubrangeType getAnonType()
    {
        return this._anonType_;
    }

    /**
     * Orphans the current type, removes node from its earlier parent, then adopts it. Null simply
     * clears the slot.
     */
    public void setAnonType(PSubrangeType node)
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

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * Follows the same sequence as setAnonType: the old value loses its parent, node leaves its
     * previous parent, then node becomes this node's child.
     */
    public void setInitialValue(PConstant node)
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
     * The list slots use remove, which matches by equals and drops the first hit. A list emptied
     * this way becomes null, so no names and an empty list look alike. Example: names [a, b] lose
     * b and become [a]; losing a as well sets the field to null. The removed child's parent link
     * is left unchanged.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varNames_ != null && this._varNames_.remove(child))
        {
            if(this._varNames_.isEmpty())
            {
                this._varNames_ = null;
            }
            return;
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

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this._varNames_ != null)
            {
                int index = this._varNames_.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
                    // A non-null replacement keeps the index and so the name order. With names [a,
                    // b, c], replacing b by d gives [a, d, c]; b is orphaned and d adopted.
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            this._varNames_.set(index, (TTkIdentifier) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null replacement deletes the name, and when none remain the list
                        // becomes null, as in removeChild.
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

        // Single-node slots are replaced through their setters, which cast newChild to the slot
        // type and reparent it.
        if(this._anonType_ == oldChild)
        {
            setAnonType((PSubrangeType) newChild);
            return;
        }

        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PConstant) newChild);
            return;
        }

        if(this._locationPrefix_ == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        // Extensions are handled like names, by index within their own list.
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

        // No slot held oldChild.
        throw new RuntimeException("Not a child.");
    }
}
