/*
 * External variable node for a date value whose only child is the identifier name in the inherited
 * name field; clone, visitor dispatch, text form and child editing all revolve around that one
 * slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ADateExternalVariable extends PExternalVariable
{

    public ADateExternalVariable()
    {
        // Constructor
    }

    public ADateExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setName(_name_);

    }

    @Override
    public Object clone()
    {
        return new ADateExternalVariable(
            cloneNode(this._name_));
    }

    /**
     * Requires the visitor to be an Analysis, otherwise the cast fails.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseADateExternalVariable(this);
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

    /**
     * Delegates to setName so parent links are updated; a non-identifier replacement throws
     * ClassCastException, and null clears the name.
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
