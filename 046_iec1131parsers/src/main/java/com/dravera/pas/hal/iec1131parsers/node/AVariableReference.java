/*
 * Holds a variable reference as a tree node with three optional children: a TTkIdentifier name, a
 * PStructElemRef and a PEnumeratedValueRef. Each setter first detaches the child it replaces, then
 * takes the incoming node out of any parent that held it, so parent links stay consistent.
 * removeChild and replaceChild unlink or swap a child by reference, and apply hands the node to an
 * Analysis through caseAVariableReference.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AVariableReference extends PVariableReference
{
    private TTkIdentifier _name_;
    private PStructElemRef _structElemRef_;
    private PEnumeratedValueRef _enumeratedValueRef_;

    public AVariableReference()
    {
        // Constructor
    }

    /**
     * Assigns through the setters instead of the fields, so every passed child is reparented to
     * this node and removed from any earlier parent.
     */
    public AVariableReference(
        @SuppressWarnings("hiding") TTkIdentifier _name_,
        @SuppressWarnings("hiding") PStructElemRef _structElemRef_,
        @SuppressWarnings("hiding") PEnumeratedValueRef _enumeratedValueRef_)
    {
        // Constructor
        setName(_name_);

        setStructElemRef(_structElemRef_);

        setEnumeratedValueRef(_enumeratedValueRef_);

    }

    @Override
    public Object clone()
    {
        // Rebuilds through the full constructor from cloneNode of each child, so the setters
        // attach the copied children to the new node.
        return new AVariableReference(
            cloneNode(this._name_),
            cloneNode(this._structElemRef_),
            cloneNode(this._enumeratedValueRef_));
    }

    /**
     * The cast means a Switch that is not an Analysis fails with ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAVariableReference(this);
    }

    public TTkIdentifier getName()
    {
        return this._name_;
    }

    public void setName(TTkIdentifier node)
    {
        // The old name is detached first so it no longer points back here once the field is
        // overwritten.
        if(this._name_ != null)
        {
            this._name_.setParent(null);
        }

        if(node != null)
        {
            // If node is already this node's current name, the detach above has just cleared its
            // parent, so this branch is skipped and setName(getName()) reattaches the same child.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._name_ = node;
    }

    public PStructElemRef getStructElemRef()
    {
        return this._structElemRef_;
    }

    public void setStructElemRef(PStructElemRef node)
    {
        if(this._structElemRef_ != null)
        {
            this._structElemRef_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._structElemRef_ = node;
    }

    public PEnumeratedValueRef getEnumeratedValueRef()
    {
        return this._enumeratedValueRef_;
    }

    public void setEnumeratedValueRef(PEnumeratedValueRef node)
    {
        if(this._enumeratedValueRef_ != null)
        {
            this._enumeratedValueRef_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._enumeratedValueRef_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_)
            + toString(this._structElemRef_)
            + toString(this._enumeratedValueRef_);
    }

    /**
     * Compares by reference in field order and clears only the first match; it leaves the child's
     * parent link alone, because the setters rewrite it right after calling this.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        if(this._structElemRef_ == child)
        {
            this._structElemRef_ = null;
            return;
        }

        if(this._enumeratedValueRef_ == child)
        {
            this._enumeratedValueRef_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to the matching setter, so a null newChild empties the slot and a newChild of the
     * wrong type fails the cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this._name_ == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        if(this._structElemRef_ == oldChild)
        {
            setStructElemRef((PStructElemRef) newChild);
            return;
        }

        if(this._enumeratedValueRef_ == oldChild)
        {
            setEnumeratedValueRef((PEnumeratedValueRef) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
