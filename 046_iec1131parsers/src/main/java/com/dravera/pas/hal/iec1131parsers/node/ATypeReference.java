/*
 * Names a type by a single identifier, held in the _name_ field and setName inherited from
 * PTypeReference, and lets analyses reach it through caseATypeReference. Removing or replacing
 * acts only on that identifier; any other node raises RuntimeException.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ATypeReference extends PTypeReference
{
    public ATypeReference()
    {
        // Constructor
    }

    public ATypeReference(
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setName(_name_);

    }

    @Override
    public Object clone()
    {
        return new ATypeReference(
            cloneNode(this._name_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATypeReference(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_);
    }

    @Override
    void removeChild(Node child)
    {
        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        if(this._name_ == oldChild)
        {
            // The setter, not a direct field write, keeps the old identifier detached and the new
            // one parented here.
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
