/*
 * Represents an external variable declaration that holds only a name identifier, stored in the
 * inherited _name_ field and set through setName.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ASintExternalVariable extends PExternalVariable
{
    public ASintExternalVariable()
    {
        // Constructor
    }

    public ASintExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier name)
    {
        // Constructor
        setName(name);

    }

    @Override
    public Object clone()
    {
        return new ASintExternalVariable(
            cloneNode(this._name_));
    }

    /**
     * Dispatches to caseASintExternalVariable on the visitor cast to Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASintExternalVariable(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_);
    }

    /**
     * Nulls the name when another node adopts it; any other node throws RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._name_ == child)
        {
            this._name_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Uses setName with a TTkIdentifier cast, so a replacement of another type throws
     * ClassCastException.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._name_ == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
