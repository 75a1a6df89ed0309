/*
 * Tree node for a usint variable declaration made of a list of name identifiers, a constant
 * initial value, a location prefix, a list of extensions, an extensible part and an extension-of
 * variable reference. Only the initial value is declared here; the other fields and their setters
 * are inherited. The constructor sets each part through its setter, clone rebuilds from cloned
 * parts, and toString, removeChild and replaceChild walk the fields in that same order. List
 * fields become null when their last entry is removed.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.List;

@SuppressWarnings("nls")
public final class AUsintVariable extends PVariable
{
    /**
     * Kept in step with its child's parent pointer only through setInitialValue.
     */
    private PConstant _initialValue_;

    public AUsintVariable()
    {
    }

    /**
     * Argument order must match clone, which passes the cloned parts positionally in exactly this
     * order.
     */
    public AUsintVariable(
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
        return new AUsintVariable(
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
        ((Analysis) sw).caseAUsintVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * The old constant's parent is cleared first; a constant that belonged to another node is then
     * removed there through that node's removeChild, so its old field becomes null before this
     * node claims it.
     */
    public void setInitialValue(PConstant node)
    {
        if (this._initialValue_ != null)
        {
            this._initialValue_.parent(null);
        }

        if (node != null)
        {
            if (node.parent() != null)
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
     * Checks run in field order and stop at the first hit. For the two lists, List.remove matches
     * by equals and takes out the first equal entry; if that empties the list, the field becomes
     * null. Single fields are compared by identity. A node found nowhere throws.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if (this._varNames_ != null && this._varNames_.remove(child))
        {
            if (this._varNames_.isEmpty())
            {
                this._varNames_ = null;
            }
            return;
        }

        if (this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        if (this._locationPrefix_ == child)
        {
            this._locationPrefix_ = null;
            return;
        }

        if (this._extension_ != null && this._extension_.remove(child))
        {
            if (this._extension_.isEmpty())
            {
                this._extension_ = null;
            }
            return;
        }

        if (this._extensible_ == child)
        {
            this._extensible_ = null;
            return;
        }

        if (this._extensionOf_ == child)
        {
            this._extensionOf_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * List fields are only searched when oldChild has the list's element type; single fields are
     * compared by identity and the matching setter does the relinking.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (oldChild instanceof TTkIdentifier)
        {
            if (this._varNames_ != null)
            {
                int i = this._varNames_.indexOf(oldChild);

                if (i != -1)
                {
                    // Example: names [a, b] and oldChild b: a non-null identifier x gives [a, x]
                    // and x is pointed here; a null newChild removes b, leaving [a]; removing a
                    // afterwards sets the field to null.
                    if (newChild != null)
                    {
                        if (newChild instanceof TTkIdentifier)
                        {
                            oldChild.parent(null);
                            this._varNames_.set(i, (TTkIdentifier) newChild);
                            newChild.parent(this);
                        }
                        return;
                    }

                    // The removed name is unlinked so it no longer points at this node.
                    oldChild.parent(null);
                    this._varNames_.remove(i);

                    if (this._varNames_.isEmpty())
                    {
                        this._varNames_ = null;
                    }

                    return;
                }
            }
        }

        if (this._initialValue_ == oldChild)
        {
            setInitialValue((PConstant) newChild);
            return;
        }

        if (this._locationPrefix_ == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        // Same rules as the name list: a non-null extension is set in place, a null one deletes
        // the entry, and an emptied list becomes null.
        if (oldChild instanceof PExtension)
        {
            if (this._extension_ != null)
            {
                int i = this._extension_.indexOf(oldChild);

                if (i != -1)
                {
                    if (newChild != null)
                    {
                        if (newChild instanceof PExtension)
                        {
                            oldChild.parent(null);
                            this._extension_.set(i, (PExtension) newChild);
                            newChild.parent(this);
                        }
                        return;
                    }

                    oldChild.parent(null);
                    this._extension_.remove(i);

                    if (this._extension_.isEmpty())
                    {
                        this._extension_ = null;
                    }

                    return;
                }
            }
        }

        // Remaining single fields go through their inherited setters; the cast throws on a
        // newChild of the wrong type.
        if (this._extensible_ == oldChild)
        {
            setExtensible((PExtensible) newChild);
            return;
        }

        if (this._extensionOf_ == oldChild)
        {
            setExtensionOf((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
