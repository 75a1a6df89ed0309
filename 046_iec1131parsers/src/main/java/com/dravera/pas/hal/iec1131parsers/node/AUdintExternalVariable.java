/*
 * Parse-tree node for an external variable whose only child is the inherited name identifier.
 * clone copies the name into a new node, and apply calls caseAUdintExternalVariable on an Analysis
 * visitor. removeChild and replaceChild let other nodes detach or swap the name.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AUdintExternalVariable extends PExternalVariable
{
    public AUdintExternalVariable()
    {
    }

    public AUdintExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        setName(_name_);

    }

    @Override
    public Object clone()
    {
        return new AUdintExternalVariable(
            cloneNode(this._name_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAUdintExternalVariable(this);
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
            // Only the field is cleared. The name's parent link is left for the caller that moved
            // it to set.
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
            // Delegates to setName. newChild must be a TTkIdentifier or null, otherwise the cast
            // throws ClassCastException.
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
