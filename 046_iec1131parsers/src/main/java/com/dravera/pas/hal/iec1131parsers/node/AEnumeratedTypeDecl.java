/*
 * A syntax-tree node for a type declaration whose single child is a PEnumeratedType, visited
 * through the Analysis case for this class. The setter keeps the child's parent pointer in step
 * and takes the new child away from any earlier parent; removeChild and replaceChild let other
 * nodes move or drop that child, and clone copies it into a fresh declaration.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumeratedTypeDecl extends PTypeDecl
{
    private PEnumeratedType _enumeratedType_;

    public AEnumeratedTypeDecl()
    {
        // Constructor
    }

    public AEnumeratedTypeDecl(
        @SuppressWarnings("hiding") PEnumeratedType _enumeratedType_)
    {
        // Constructor
        setEnumeratedType(_enumeratedType_);

    }

    @Override
    public Object clone()
    {
        return new AEnumeratedTypeDecl(
            cloneNode(this._enumeratedType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumeratedTypeDecl(this);
    }

    public PEnumeratedType getEnumeratedType()
    {
        return this._enumeratedType_;
    }

    /**
     * Example: passing the PEnumeratedType already held by an AEnumVariable clears that variable's
     * slot through its removeChild, then makes this declaration the parent.
     */
    public void setEnumeratedType(PEnumeratedType node)
    {
        if(this._enumeratedType_ != null)
        {
            this._enumeratedType_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._enumeratedType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._enumeratedType_);
    }

    /**
     * Drops the reference only; callers set the child's new parent themselves.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._enumeratedType_ == child)
        {
            this._enumeratedType_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * A null newChild leaves the declaration without a type; the cast throws if the replacement is
     * not a PEnumeratedType.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._enumeratedType_ == oldChild)
        {
            setEnumeratedType((PEnumeratedType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
