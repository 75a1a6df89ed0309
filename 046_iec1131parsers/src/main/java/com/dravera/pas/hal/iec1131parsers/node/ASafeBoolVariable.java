/*
 * Node for a variable declaration holding a list of name tokens, an initial-value constant, a
 * location prefix, a list of extensions, a PExtensible child and a variable reference. The initial
 * value sits in this class's own field with its own getter and setter, while the other children go
 * through inherited fields and setters. setInitialValue, removeChild and replaceChild together
 * keep each child under a single parent: attaching a node first takes it out of its old parent
 * through that parent's removeChild. A list emptied by removal is set back to null, so null means
 * no entries.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

/**
 * AST node ASafeBoolVariable, built the same way as ASafeWordVariable.
 */
@SuppressWarnings("nls")
public final class ASafeBoolVariable extends PVariable
{
    /**
     * Every method below that touches the initial value reads this field directly.
     */
    private PConstant initialValue;

    public ASafeBoolVariable()
    {
        // Constructor
    }

    public ASafeBoolVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> varNames,
        @SuppressWarnings("hiding") PConstant initialValue,
        @SuppressWarnings("hiding") PLocationPrefix locationPrefix,
        @SuppressWarnings("hiding") List<PExtension> extension,
        @SuppressWarnings("hiding") PExtensible extensible,
        @SuppressWarnings("hiding") PVariableReference extensionOf)
    {
        // Constructor
        setVarNames(varNames);

        setInitialValue(initialValue);

        setLocationPrefix(locationPrefix);

        setExtension(extension);

        setExtensible(extensible);

        setExtensionOf(extensionOf);

    }

    @Override
    public Object clone()
    {
        // The constructor calls setInitialValue, which pulls a node out of its previous parent, so
        // the originals are first passed through cloneNode and cloneList instead of being handed
        // over.
        return new ASafeBoolVariable(
            cloneList(this._varNames_),
            cloneNode(this.initialValue),
            cloneNode(this._locationPrefix_),
            cloneList(this._extension_),
            cloneNode(this._extensible_),
            cloneNode(this._extensionOf_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASafeBoolVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this.initialValue;
    }

    public void setInitialValue(PConstant node)
    {
        // Clears the outgoing value's parent link so it no longer points at this node.
        if(this.initialValue != null)
        {
            this.initialValue.setParent(null);
        }

        if(node != null)
        {
            // A node has one parent. The old parent drops its reference through removeChild before
            // the link is set here; for example, moving a constant from variable A to variable B
            // leaves A's initialValue null.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        // A null node simply clears the field after the old value has been detached.
        this.initialValue = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._varNames_)
            + toString(this.initialValue)
            + toString(this._locationPrefix_)
            + toString(this._extension_)
            + toString(this._extensible_)
            + toString(this._extensionOf_);
    }

    /**
     * Lists are searched with List.remove, which drops the first element equal to child. Single
     * children are matched with ==. Only the reference is dropped; the child's parent link is left
     * as it is.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varNames_ != null && this._varNames_.remove(child))
        {
            // Removing the only name of a one-name declaration leaves _varNames_ null rather than
            // an empty list.
            if(this._varNames_.isEmpty())
            {
                this._varNames_ = null;
            }

            return;
        }

        if(this.initialValue == child)
        {
            this.initialValue = null;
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

        // Reached when child is in none of the six slots.
        throw new RuntimeException("Not a child.");
    }

    /**
     * List children are matched by position, and the replacement takes the same index, so
     * declaration order is kept. Children that are not in a list are replaced through their
     * setters.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if((oldChild instanceof TTkIdentifier))
        {
            if(this._varNames_ != null)
            {
                int index = this._varNames_.indexOf(oldChild);

                if(index != -1)
                {
                    if(newChild != null)
                    {
                        // A replacement of another type leaves the list unchanged and returns
                        // without throwing.
                        if(!(newChild instanceof TTkIdentifier))
                        {
                            return;
                        }

                        oldChild.setParent(null);
                        this._varNames_.set(index, (TTkIdentifier) newChild);
                        newChild.setParent(this);
                    }
                    else
                    {
                        // A null newChild deletes the entry instead, and the list follows the same
                        // empty-to-null rule as removeChild.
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

        if(this.initialValue == oldChild)
        {
            // setInitialValue detaches the old value and attaches newChild; a null newChild clears
            // the slot.
            setInitialValue((PConstant) newChild);
            return;
        }

        if(this._locationPrefix_ == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        // Extensions follow the same index-keeping and empty-to-null rules as the name list.
        if((oldChild instanceof PExtension))
        {
            if(this._extension_ != null)
            {
                int index = this._extension_.indexOf(oldChild);

                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(!(newChild instanceof PExtension))
                        {
                            return;
                        }

                        oldChild.setParent(null);
                        this._extension_.set(index, (PExtension) newChild);
                        newChild.setParent(this);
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

        // Also reached when oldChild is a TTkIdentifier or PExtension that is not in its list and
        // matches no later slot.
        throw new RuntimeException("Not a child.");
    }
}
