/*
 * Wraps the identifier of one external variable in the inherited name field, set through setName
 * from the constructor, clone and replaceChild. removeChild clears that field only when child is
 * the same object, compared with ==, and throws for anything else.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node ALwordExternalVariable, built the same way as ADwordExternalVariable.
 */
@SuppressWarnings("nls")
public final class ALwordExternalVariable extends PExternalVariable
{

    public ALwordExternalVariable()
    {
        // Constructor
    }

    public ALwordExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier name)
    {
        // Constructor
        setName(name);

    }

    @Override
    public Object clone()
    {
        return new ALwordExternalVariable(
            cloneNode(this._name_));
    }

    /**
     * Casting to Analysis means a Switch that is not an Analysis fails with ClassCastException
     * before any case runs.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALwordExternalVariable(this);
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
            // A newChild that is not a TTkIdentifier fails this cast.
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
