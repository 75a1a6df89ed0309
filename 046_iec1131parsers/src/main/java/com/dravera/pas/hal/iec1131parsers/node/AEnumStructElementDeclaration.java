/*
 * Structure member declaration whose type is an enumerated type, holding that type as its only
 * child in a private field. The setter maintains the two-way parent link. clone, toString,
 * removeChild and replaceChild all work on that single field.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEnumStructElementDeclaration extends PStructElementDeclaration
{
    /**
     * The enumerated type of the member, which is null when unset or removed.
     */
    private PEnumeratedType enumeratedType;

    public AEnumStructElementDeclaration()
    {
        // Constructor
    }

    public AEnumStructElementDeclaration(
        @SuppressWarnings("hiding") PEnumeratedType enumeratedType)
    {
        // Constructor
        setEnumeratedType(enumeratedType);

    }

    @Override
    public Object clone()
    {
        return new AEnumStructElementDeclaration(
            cloneNode(this.enumeratedType));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumStructElementDeclaration(this);
    }

    public PEnumeratedType getEnumeratedType()
    {
        return this.enumeratedType;
    }

    /**
     * The current type is detached, then node is taken from any former parent through removeChild,
     * linked to this node and stored. A null argument only clears the field.
     */
    public void setEnumeratedType(PEnumeratedType node)
    {
        if(this.enumeratedType != null)
        {
            this.enumeratedType.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.enumeratedType = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.enumeratedType);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.enumeratedType == child)
        {
            // Only the field is reset, and the caller handles the removed type's parent link.
            this.enumeratedType = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.enumeratedType == oldChild)
        {
            // The replacement goes through the setter so that its former parent drops it. A null
            // newChild clears the type, and a node of another kind fails the cast.
            setEnumeratedType((PEnumeratedType) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
