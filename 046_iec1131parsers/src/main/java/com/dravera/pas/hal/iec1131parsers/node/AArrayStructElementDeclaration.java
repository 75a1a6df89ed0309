/*
 * Wraps an array type as one element declaration inside a structure in the parse tree. Its single
 * child is kept through setArrayType, which maintains the parent link, and removeChild and
 * replaceChild let other nodes detach or swap that child by reference.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AArrayStructElementDeclaration extends PStructElementDeclaration
{
    /**
     * Array type of the element; null until set or after removeChild cleared it.
     */
    private PArrayType _arrayType_;

    public AArrayStructElementDeclaration()
    {
        // Constructor
    }

    public AArrayStructElementDeclaration(
        @SuppressWarnings("hiding") PArrayType _arrayType_)
    {
        // Constructor
        setArrayType(_arrayType_);

    }

    @Override
    public Object clone()
    {
        // The copy is built through the constructor, so the cloned array type gets the new node as
        // its parent.
        return new AArrayStructElementDeclaration(
            cloneNode(this._arrayType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayStructElementDeclaration(this);
    }

    public PArrayType getArrayType()
    {
        return this._arrayType_;
    }

    public void setArrayType(PArrayType node)
    {
        // Releases the previous array type before the new one is attached.
        if(this._arrayType_ != null)
        {
            this._arrayType_.setParent(null);
        }

        if(node != null)
        {
            // Taking the node out of its old parent first keeps it from appearing in two places in
            // the tree.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._arrayType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._arrayType_);
    }

    /**
     * Reference comparison only; the child's parent field is left to whoever is moving it.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._arrayType_ == child)
        {
            this._arrayType_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Goes through setArrayType so parent links stay right; a newChild that is not a PArrayType
     * fails the cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._arrayType_ == oldChild)
        {
            setArrayType((PArrayType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
