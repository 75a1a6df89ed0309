/*
 * A syntax-tree node for a variable declaration made of a list of name identifiers, an optional
 * initial constant, a location prefix, a list of extensions, an extensible marker and a reference
 * to the variable it extends. Only the initial value is stored here; the other five children are
 * inherited fields that this class reads and clears directly. Each child is linked to this node as
 * its parent, so removeChild and replaceChild can find it by identity. clone deep-copies every
 * child, apply hands the node to the Analysis visitor, and toString joins the children's text in
 * field order.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AWordVariable extends PVariable
{
    private PConstant _initialValue_;

    public AWordVariable()
    {
        // Constructor
    }

    /**
     * Each argument is passed to its setter instead of being assigned. setInitialValue, for one,
     * detaches a constant that already sits in another tree before linking it here, so no node
     * ends up with two parents.
     */
    public AWordVariable(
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
        // copyNode clones each single child and cloneList each list element, so the clone shares
        // no node with this one.
        return new AWordVariable(
            cloneList(this._varNames_),
            copyNode(this._initialValue_),
            copyNode(this._locationPrefix_),
            cloneList(this._extension_),
            copyNode(this._extensible_),
            copyNode(this._extensionOf_));
    }

    /**
     * Double dispatch: the cast assumes the switch is an Analysis, so any other Switch makes this
     * throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAWordVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * The order matters. The old value is unlinked first, then the new node leaves its former
     * parent through removeChild, and only then is it linked here; null just empties the slot.
     * Passing the value already stored is harmless: its parent was reset in the first step, so the
     * parent check finds null and the node is simply relinked.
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
        // Children are joined with no separator, and a null child or null list adds an empty
        // string.
        return ""
            + listToString(this._varNames_)
            + nodeToString(this._initialValue_)
            + nodeToString(this._locationPrefix_)
            + listToString(this._extension_)
            + nodeToString(this._extensible_)
            + nodeToString(this._extensionOf_);
    }

    /**
     * A child's new parent calls this to take it out of this node. Only the field or list entry is
     * cleared; the child's own parent link is left for the caller to reset. A node in no slot
     * throws RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._varNames_ != null)
        {
            if(this._varNames_.remove(child))
            {
                // An emptied list is not kept: removing the last name stores null, as for any
                // empty child list.
                if(this._varNames_.isEmpty())
                {
                    this._varNames_ = null;
                }
                return;
            }
        }

        // Single slots are compared by identity, in the same order the fields are declared.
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

        throw new RuntimeException("Not a child.");
    }

    /**
     * Node.replaceBy calls this once it has taken newChild out of its former parent. A list entry
     * keeps its position, and a null replacement removes it. Single slots go through their
     * setters, whose casts throw ClassCastException when newChild has the wrong class.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this._varNames_ != null)
            {
                // Example: with names [a, b, c], replacing b by d gives [a, d, c], and replacing b
                // by null gives [a, c].
                int index = this._varNames_.indexOf((TTkIdentifier) oldChild);

                if(index != -1)
                {

                    if(newChild != null)
                    {
                        if(!(newChild instanceof TTkIdentifier))
                        {
                            // Unexpected value
                        }
                        else
                        {
                            // The old name is unlinked before the swap and the new one is linked
                            // after it, so each parent link matches the list.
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

        if(oldChild instanceof PExtension)
        {
            if(this._extension_ != null)
            {
                // This works the same way as the names list: a PExtension replacement takes the
                // old entry's index, and null removes the entry.
                int index = this._extension_.indexOf((PExtension) oldChild);

                if(index != -1)
                {

                    if(newChild != null)
                    {
                        if(!(newChild instanceof PExtension))
                        {
                            // Unexpected value
                        }
                        else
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

        // Reached only when oldChild is found in no slot.
        throw new RuntimeException("Not a child.");
    }

}
