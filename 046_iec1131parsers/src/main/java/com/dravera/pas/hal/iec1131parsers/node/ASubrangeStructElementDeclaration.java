/*
 * Tree node for a structure element whose type is a subrange. It owns at most one PSubrangeType
 * child and keeps that child's parent link pointing back at itself. The constructor and
 * replaceChild both go through setSubrangeType, so each path that attaches a child also detaches
 * it from its earlier parent. removeChild only clears the field.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ASubrangeStructElementDeclaration extends PStructElementDeclaration
{
    /**
     * The single child, or null when none was given or after removeChild cleared it.
     */
    private PSubrangeType _subrangeType_;

    public ASubrangeStructElementDeclaration()
    {
        // Constructor
    }

    public ASubrangeStructElementDeclaration(
        @SuppressWarnings("hiding") PSubrangeType _subrangeType_)
    {
        // Constructor
        setSubrangeType(_subrangeType_);

    }

    @Override
    public Object clone()
    {
        return new ASubrangeStructElementDeclaration(
            cloneNode(this._subrangeType_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASubrangeStructElementDeclaration(this);
    }

    public PSubrangeType getSubrangeType()
    {
        return this._subrangeType_;
    }

    /**
     * Orphans the current child, pulls node out of its old parent through that parent's
     * removeChild, then adopts it. Passing null just empties the slot and orphans the old child.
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

        // Reached when child is not the held node, compared by identity and not by equals.
        throw new RuntimeException("Not a child.");
    }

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
