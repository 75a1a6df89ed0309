/*
 * A syntax-tree node that names an enumeration value, holding an optional type reference and an
 * identifier token in fields inherited from PEnumeratedValueRef. It is visited through the
 * Analysis case for this class; clone rebuilds it with copied children, and removeChild and
 * replaceChild let other nodes drop or swap either child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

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
            cloneNode(this._typeRef_),
            cloneNode(this._name_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEnumeratedValueRef(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._typeRef_)
            + toString(this._name_);
    }

    /**
     * The type reference is checked before the name, the first identity match wins, and the
     * child's parent link is left unchanged.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._typeRef_ == child)
        {
            this._typeRef_ = null;
            return;
        }

        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Both slots go through their inherited setters, so a null newChild empties that slot; a
     * mismatched type throws from the cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._typeRef_ == oldChild)
        {
            setTypeRef((PTypeReference) newChild);
            return;
        }

        if(this._name_ == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
