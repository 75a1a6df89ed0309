/*
 * Represents an external variable declaration with one child, the identifier token naming it.
 * apply dispatches to an Analysis visitor, and the edit methods act only on that token.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ASafeRealExternalVariable, built the same way as ASafeBoolExternalVariable.
 */
@SuppressWarnings("nls")
public final class ASafeRealExternalVariable extends PExternalVariable
{
    public ASafeRealExternalVariable()
    {
        // Constructor
    }

    public ASafeRealExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setName(_name_);

    }

    @Override
    public Object clone()
    {
        return new ASafeRealExternalVariable(
            cloneNode(this._name_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASafeRealExternalVariable(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_);
    }

    /**
     * Clears the name only when child is that very token; any other node raises RuntimeException.
     */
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

    /**
     * Delegates to setName, so a null newChild clears the name and a non-identifier fails the
     * cast.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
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
