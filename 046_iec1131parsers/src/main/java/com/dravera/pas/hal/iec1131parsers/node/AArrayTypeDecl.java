/*
 * Wraps an array type as one declaration in a type-declaration list of the parse tree.
 * setArrayType owns the parent bookkeeping for its single child, and removeChild and replaceChild
 * let other nodes detach or swap that child by reference.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AArrayTypeDecl extends PTypeDecl
{
    /**
     * Declared array type; null when unset or removed.
     */
    private PArrayType _arrayType_;

    public AArrayTypeDecl()
    {
        // Constructor
    }

    public AArrayTypeDecl(
        @SuppressWarnings("hiding") PArrayType _arrayType_)
    {
        // Constructor
        setArrayType(_arrayType_);

    }

    @Override
    public Object clone()
    {
        // Rebuilt through the constructor so the cloned array type is parented to the new
        // declaration.
        return new AArrayTypeDecl(
            cloneNode(this._arrayType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAArrayTypeDecl(this);
    }

    public PArrayType getArrayType()
    {
        return this._arrayType_;
    }

    public void setArrayType(PArrayType node)
    {
        // Detach the old array type before adopting the new one so it no longer points here.
        if(this._arrayType_ != null)
        {
            this._arrayType_.setParent(null);
        }

        if(node != null)
        {
            // Removing the node from its previous parent keeps each node under a single parent.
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
     * Matches by reference and clears only this field; throws when the node is not the array type.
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
     * Delegates to setArrayType; passing null empties the slot, a wrong type fails the cast.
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
