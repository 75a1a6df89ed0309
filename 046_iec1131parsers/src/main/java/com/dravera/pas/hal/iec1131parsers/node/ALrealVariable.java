/*
 * Holds a variable node with a list of names, an optional initial value, location prefix,
 * extension list, extensible marker and extended-variable reference. The initial value is declared
 * here and the other children come from PVariable, which this class reaches by field and setter.
 * Single children change only through setters that keep parent links consistent, while the name
 * and extension lists are edited in place by removeChild and replaceChild, which set a list to
 * null once it is emptied.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

/**
 * AST node ALrealVariable, built the same way as ARealVariable.
 */
@SuppressWarnings("nls")
public final class ALrealVariable extends PVariable
{
    /**
     * May hold null; setInitialValue then only detaches the previous value.
     */
    private PConstant _initialValue_;

    public ALrealVariable()
    {
        // Constructor
    }

    public ALrealVariable(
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
        // Copies are made child by child and attached to the new node through the constructor, in
        // the order of its parameters.
        return new ALrealVariable(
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
        ((Analysis) sw).caseALrealVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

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
                // Removing the node from any earlier parent, which may clear a field or a list
                // entry there, happens before it is attached here, so it ends with a single
                // parent.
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

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._varNames_ != null && this._varNames_.remove(child))
        {
            if(this._varNames_.isEmpty())
            {
                this._varNames_=null;
            }
            return;
        }
        // Fields are compared by identity and cleared without resetting the child's parent link,
        // which the setters reset when they attach the child elsewhere.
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
                this._extension_=null;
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

        if((oldChild instanceof TTkIdentifier) && (this._varNames_!=null))
        {
            int index = this._varNames_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    if(!(newChild instanceof TTkIdentifier))
                    {
                        return;
                    }

                    // The replacement takes the same index, so declaration order is kept: names
                    // [x, y] with y replaced by z become [x, z].
                    oldChild.parent(null);
                    this._varNames_.set(index, (TTkIdentifier) newChild);
                    newChild.parent(this);
                }
                else
                {
                    // With a null newChild the name is deleted; deleting x from [x] leaves no list
                    // at all, only null.
                    oldChild.parent(null);

                    this._varNames_.remove(index);
                    if(this._varNames_.isEmpty())
                    {
                        this._varNames_=null;
                    }
                }

                return;
            }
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

        if((oldChild instanceof PExtension) && (this._extension_!=null))
        {
            // Extensions follow the same rules as names: same index on replacement, removal on
            // null, and null once empty.
            int index = this._extension_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    if(!(newChild instanceof PExtension))
                    {
                        return;
                    }

                    oldChild.parent(null);
                    this._extension_.set(index, (PExtension) newChild);
                    newChild.parent(this);
                }
                else
                {
                    oldChild.parent(null);

                    this._extension_.remove(index);
                    if(this._extension_.isEmpty())
                    {
                        this._extension_=null;
                    }
                }

                return;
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

        // Reached when oldChild matches no field by identity and no list entry.
        throw new RuntimeException("Not a child.");
    }
}
