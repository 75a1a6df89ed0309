/*
 * Represents a structure element declared by a simple type, holding that type as its single child
 * and keeping the parent link in step with it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASimpleStructElementDeclaration extends PStructElementDeclaration
{
    private PSimpleType simpleType;

    public ASimpleStructElementDeclaration()
    {
        // Constructor
    }

    public ASimpleStructElementDeclaration(
        @SuppressWarnings("hiding") PSimpleType simpleType)
    {
        // Constructor
        setSimpleType(simpleType);

    }

    @Override
    public Object clone()
    {
        // Uses cloneNode for the type, because passing the original to the constructor would
        // remove it from this declaration.
        return new ASimpleStructElementDeclaration(
            cloneNode(this.simpleType));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASimpleStructElementDeclaration(this);
    }

    public PSimpleType getSimpleType()
    {
        return this.simpleType;
    }

    /**
     * The old type is released before the new one is adopted, and node is first taken out of any
     * other parent via removeChild. Passing null simply empties the slot.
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

    /**
     * Invoked when the simple type moves to another parent; for any other node it throws
     * RuntimeException.
     */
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
