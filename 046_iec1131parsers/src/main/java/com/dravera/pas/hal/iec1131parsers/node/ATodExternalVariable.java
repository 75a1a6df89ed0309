/*
 * Represents an external variable declaration that carries only a name identifier, kept in the
 * field and setter inherited from PExternalVariable. Each tree upkeep method therefore deals with
 * that one child. clone rebuilds it, toString prints it, and removeChild or replaceChild act on it
 * or throw for any other node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ATodExternalVariable extends PExternalVariable
{
    public ATodExternalVariable()
    {
        // Constructor
    }

    public ATodExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setName(_name_);

    }

    @Override
    public Object clone()
    {
        return new ATodExternalVariable(
            cloneNode(this._name_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATodExternalVariable(this);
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
            // The inherited setter, not a direct field write, keeps the old identifier detached
            // and the new one parented here.
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
