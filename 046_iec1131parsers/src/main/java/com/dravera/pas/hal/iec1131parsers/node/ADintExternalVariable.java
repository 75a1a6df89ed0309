/*
 * Tree node whose only child is a TTkIdentifier name, held by a field and setter inherited from
 * PExternalVariable; clone rebuilds it from cloneNode of that name and apply dispatches to
 * Analysis.caseADintExternalVariable.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ADintExternalVariable
        extends PExternalVariable
{
    public ADintExternalVariable()
    {
        // Constructor
    }

    public ADintExternalVariable(
            @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setName(_name_);

    }

    @Override
    public Object clone()
    {
        return new ADintExternalVariable(
                cloneNode(this._name_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADintExternalVariable(this);
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this._name_);
    }

    /**
     * Only the name slot exists, so any node other than the current name is rejected with an
     * exception.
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
     * newChild must be a TTkIdentifier or null, otherwise the cast throws ClassCastException.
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
