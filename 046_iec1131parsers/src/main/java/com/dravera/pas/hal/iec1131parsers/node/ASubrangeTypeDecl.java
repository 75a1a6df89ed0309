/*
 * Type-declaration node that wraps one PSubrangeType child. setSubrangeType keeps the child's
 * parent link pointing at this node, and the analysis visitor reaches the node through
 * caseASubrangeTypeDecl.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ASubrangeTypeDecl extends PTypeDecl
{
    private PSubrangeType _subrangeType_;

    public ASubrangeTypeDecl()
    {
        // Constructor
    }

    public ASubrangeTypeDecl(
        @SuppressWarnings("hiding") PSubrangeType _subrangeType_)
    {
        // Constructor
        setSubrangeType(_subrangeType_);

    }

    @Override
    public Object clone()
    {
        // Builds a new declaration around cloneNode of the child, which the constructor attaches
        // through the setter.
        return new ASubrangeTypeDecl(
            cloneNode(this._subrangeType_));
    }

    /**
     * Casts the switch to Analysis, so a Switch of any other kind throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubrangeTypeDecl(this);
    }

    public PSubrangeType getSubrangeType()
    {
        return this._subrangeType_;
    }

    /**
     * Orphans the old child, takes node away from its previous parent, then adopts it. Null leaves
     * the slot empty.
     */
    public void setSubrangeType(PSubrangeType node)
    {
        if(this._subrangeType_ != null)
        {
            this._subrangeType_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._subrangeType_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._subrangeType_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._subrangeType_ == child)
        {
            this._subrangeType_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Only the single slot is checked; any other oldChild throws RuntimeException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._subrangeType_ == oldChild)
        {
            setSubrangeType((PSubrangeType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
