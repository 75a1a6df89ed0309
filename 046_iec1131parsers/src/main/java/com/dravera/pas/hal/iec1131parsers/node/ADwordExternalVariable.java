/*
 * External variable declaration of the DWORD kind whose only child is an inherited identifier
 * name; it clones that name, dispatches to the Analysis visitor, and detaches or swaps the name on
 * request.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADwordExternalVariable extends PExternalVariable
{

    public ADwordExternalVariable()
    {
        // Constructor
    }

    public ADwordExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier name)
    {
        // Constructor
        setName(name);

    }

    @Override
    public Object clone()
    {
        return new ADwordExternalVariable(
            cloneNode(this._name_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADwordExternalVariable(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._name_ == child)
        {
            // The match is by identity, not equals, so only the exact stored name node counts as a
            // child and any other node throws.
            this._name_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._name_ == oldChild)
        {
            // This goes through the inherited setter instead of assigning the field, and the cast
            // throws if newChild is not an identifier.
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
