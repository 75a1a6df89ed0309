/*
 * Represents one variable declaration in the parse tree: a list of identifier names, an optional
 * constant initial value, and the inherited location prefix, extension list, extensible and
 * extension-of children. The constructor and setInitialValue detach a child from its former parent
 * before pointing it here. removeChild and replaceChild are what other nodes' setters call to find
 * and update the slot that holds a given child here. apply hands the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

public final class ASintVariable extends PVariable
{
    /**
     * Constant child that holds the initial value; null when unset, after removeChild, or after a
     * replace with null.
     */
    private PConstant _initialValue_;

    public ASintVariable()
    {
        // Constructor
    }

    /**
     * Each slot is filled through its setter, so the supplied initial value is taken from any
     * former parent and attached here.
     */
    public ASintVariable(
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
        // Passes cloneNode or cloneList of every child to the full constructor, so the setters
        // attach whatever those calls return to the new node and not to this one.
        return new ASintVariable(
            cloneList(this._varNames_), 
            (PConstant) cloneNode(this._initialValue_), 
            (PLocationPrefix) cloneNode(this._locationPrefix_), 
            cloneList(this._extension_), 
            (PExtensible) cloneNode(this._extensible_), 
            (PVariableReference) cloneNode(this._extensionOf_));
    }

    /**
     * Double dispatch: a Switch that is not an Analysis fails the cast with ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASintVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * The order matters: release the old value, detach node from its old parent, set its parent,
     * then store it. Example: if node is this node's own location prefix, removeChild(node) on
     * this clears _locationPrefix_ first, so the node ends up in the initial-value slot alone.
     */
    public void setInitialValue(PConstant node)
    {
        if(this._initialValue_ != null)
        {
            // The old constant only loses its parent link and can be reused elsewhere.
            this._initialValue_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Asks the former parent to clear whatever slot holds node, so that parent no
                // longer refers to it.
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
     * Slots are tried in declaration order and the first match wins, so only one slot is cleared
     * per call.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varNames_ != null)
        {
            if(this._varNames_.remove(child))
            {
                // An emptied list is replaced by null rather than kept as an empty list.
                if(this._varNames_.isEmpty())
                {
                    this._varNames_ = null;
                }

                return;
            }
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

        // Reached when child is in no slot of this node.
        throw new RuntimeException("Not a child.");
    }

    /**
     * List slots are matched by indexOf; single slots are matched by identity and delegated to
     * their setters.
     */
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
                    if(newChild != null)
                    {
                        // A replacement of another type leaves the list and both parent links
                        // unchanged and returns without error.
                        if(!(newChild instanceof TTkIdentifier))
                        {
                            return;
                        }

                        // Setting at the same index keeps name order. For example, names [a, b, c]
                        // with b replaced by d become [a, d, c], b loses its parent and d points
                        // here.
                        this._varNames_.set(index, (TTkIdentifier) newChild);
                        oldChild.parent(null);
                        newChild.parent(this);
                    }
                    else
                    {
                        oldChild.parent(null);
                        // With a null replacement the entry is dropped. For example, [a] becomes
                        // empty and is then set to null.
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
            // A newChild that is not a PConstant throws ClassCastException at the cast; null
            // clears the slot through the setter.
            setInitialValue((PConstant) newChild);
            return;
        }

        if(this._locationPrefix_ == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        // Same list handling as the names: an index match is replaced in place, or removed when
        // newChild is null.
        if(oldChild instanceof PExtension)
        {
            if(this._extension_ != null)
            {
                int index = this._extension_.indexOf((PExtension) oldChild);

                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(!(newChild instanceof PExtension))
                        {
                            return;
                        }

                        this._extension_.set(index, (PExtension) newChild);
                        oldChild.parent(null);
                        newChild.parent(this);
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

        // Also reached when oldChild has the right type but is in no list or slot here.
        throw new RuntimeException("Not a child.");
    }

}
