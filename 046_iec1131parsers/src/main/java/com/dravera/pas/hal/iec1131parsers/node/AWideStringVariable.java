/*
 * Variable declaration node with seven child slots: lists of TTkIdentifier names and PExtension
 * entries, and single TTkInteger length, PConstant initial value, PLocationPrefix, PExtensible and
 * PVariableReference extensionOf. Only length and initial value are declared here; the other slots
 * and their setters come from PVariable. List slots become null when a removal empties them, and
 * single slots use setters that detach the previous child and take the new one from its former
 * parent. apply dispatches to caseAWideStringVariable.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AWideStringVariable extends PVariable
{
    private TTkInteger _length_;
    private PConstant _initialValue_;

    public AWideStringVariable()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter, so every passed child, including every list entry, is
     * reparented to this node.
     */
    public AWideStringVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> _varNames_,
        @SuppressWarnings("hiding") TTkInteger _length_,
        @SuppressWarnings("hiding") PConstant _initialValue_,
        @SuppressWarnings("hiding") PLocationPrefix _locationPrefix_,
        @SuppressWarnings("hiding") List<PExtension> _extension_,
        @SuppressWarnings("hiding") PExtensible _extensible_,
        @SuppressWarnings("hiding") PVariableReference _extensionOf_)
    {
        // Constructor
        setVarNames(_varNames_);

        setLength(_length_);

        setInitialValue(_initialValue_);

        setLocationPrefix(_locationPrefix_);

        setExtension(_extension_);

        setExtensible(_extensible_);

        setExtensionOf(_extensionOf_);

    }

    @Override
    public Object clone()
    {
        // cloneList is used for the two list slots and cloneNode for the five single slots, in the
        // constructor's parameter order.
        return new AWideStringVariable(
            cloneList(this._varNames_),
            cloneNode(this._length_),
            cloneNode(this._initialValue_),
            cloneNode(this._locationPrefix_),
            cloneList(this._extension_),
            cloneNode(this._extensible_),
            cloneNode(this._extensionOf_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAWideStringVariable(this);
    }

    public TTkInteger getLength()
    {
        return this._length_;
    }

    public void setLength(TTkInteger node)
    {
        // Detaching first means setLength(getLength()) skips the removeChild below and reattaches
        // the same node.
        if(this._length_ != null)
        {
            this._length_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._length_ = node;
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    public void setInitialValue(PConstant node)
    {
        // Same pattern as setLength: the old value is detached, and the new one is taken from any
        // other parent before being stored.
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
        // Concatenates the text of all seven slots in constructor order.
        return ""
            + toString(this._varNames_)
            + toString(this._length_)
            + toString(this._initialValue_)
            + toString(this._locationPrefix_)
            + toString(this._extension_)
            + toString(this._extensible_)
            + toString(this._extensionOf_);
    }

    /**
     * Checks the slots in declaration order and returns at the first hit, so a node held in two
     * slots is removed only from the earlier one.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._varNames_ != null && this._varNames_.remove(child))
        {
            // A declaration that loses its last name gets a null name list, not an empty one.
            if(this._varNames_.isEmpty())
            {
                this._varNames_ = null;
            }
            return;
        }

        if(this._length_ == child)
        {
            this._length_ = null;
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
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this._varNames_ != null)
            {
                // A new name takes the old one's index, so name order is kept; a null newChild
                // deletes that name.
                int index = this._varNames_.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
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

        // The single slots go through their setters, so a null newChild clears them.
        if(this._length_ == oldChild)
        {
            setLength((TTkInteger) newChild);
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

        // Extension entries follow the name-list rules: the index is kept on a swap, null deletes,
        // and an emptied list becomes null.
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

        throw new RuntimeException("Not a child.");
    }

}
