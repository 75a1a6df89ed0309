package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * Reference to an enumeration value, made of an optional type reference and the value name.
 */
@SuppressWarnings("nls")
public final class AEnumeratedValueRef extends PEnumeratedValueRef
{
    public AEnumeratedValueRef()
    {
        // Constructor
    }

    public AEnumeratedValueRef(
        @SuppressWarnings("hiding") PTypeReference _typeRef_,
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setTypeRef(_typeRef_);

        setName(_name_);

    }

    @Override
    public Object clone()
    {
        return new AEnumeratedValueRef(
            cloneNode(this.typeRef),
            cloneNode(this.name));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumeratedValueRef(this);
    }

    @Override
    public String toString()
    {
        // Type reference first, then name, the same order as the constructor.
        return ""
            + toString(this.typeRef)
            + toString(this.name);
    }

    /**
     * Children are compared by identity, so an equal but distinct node counts as not a child.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.typeRef == child)
        {
            this.typeRef = null;
            return;
        }

        if(this.name == child)
        {
            this.name = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.typeRef == oldChild)
        {
            // Uses the setter so the replaced node's parent link is cleared.
            setTypeRef((PTypeReference) newChild);
            return;
        }

        if(this.name == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
