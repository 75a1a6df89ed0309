/*
 * Represents a type declaration made of one simple type, whose child is linked back through
 * setSimpleType.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASimpleTypeDecl extends PTypeDecl
{
    private PSimpleType simpleType;

    public ASimpleTypeDecl()
    {
        // Constructor
    }

    public ASimpleTypeDecl(
        @SuppressWarnings("hiding") PSimpleType simpleType)
    {
        // Constructor
        setSimpleType(simpleType);

    }

    @Override
    public Object clone()
    {
        return new ASimpleTypeDecl(
            cloneNode(this.simpleType));
    }

    /**
     * Casts the visitor to Analysis and calls caseASimpleTypeDecl; a Switch that is not an
     * Analysis throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASimpleTypeDecl(this);
    }

    public PSimpleType getSimpleType()
    {
        return this.simpleType;
    }

    /**
     * Releases the existing type, then pulls node out of its previous parent and adopts it. A type
     * node moved here from another declaration leaves that declaration empty.
     */
    public void setSimpleType(PSimpleType node)
    {
        if(this.simpleType != null)
        {
            this.simpleType.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.simpleType = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.simpleType);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.simpleType == child)
        {
            this.simpleType = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Replacement goes through setSimpleType, so the new child is detached and linked like any
     * direct assignment; an oldChild other than the current type throws RuntimeException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.simpleType == oldChild)
        {
            setSimpleType((PSimpleType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
