/*
 * Holds an external-variable node that stores only a name identifier, in the _name_ field
 * inherited from PExternalVariable. The name is attached through setName in the constructor and in
 * replaceChild, and removeChild clears it for a parent taking the identifier away.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ALrealExternalVariable, built the same way as ARealExternalVariable.
 */
@SuppressWarnings("nls")
public final class ALrealExternalVariable extends PExternalVariable
{
    public ALrealExternalVariable()
    {
        // Constructor
    }

    public ALrealExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier name)
    {
        // Constructor
        setName(name);

    }

    @Override
    public Object clone()
    {
        return new ALrealExternalVariable(
            cloneNode(this._name_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALrealExternalVariable(this);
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
        // Remove child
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
        // Replace child
        if(this._name_ == oldChild)
        {
            // The setter reparents the replacement; null clears the name and a non-identifier
            // fails the cast.
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }

}
