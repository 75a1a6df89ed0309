/*
 * Syntax-tree node of the PExternalVariable kind holding one inherited TTkIdentifier name; it adds
 * only cloning, visiting, rendering and the parent-link hooks for that name.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AByteExternalVariable extends PExternalVariable
{
    public AByteExternalVariable()
    {
        // Constructor
    }

    public AByteExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setName(_name_);

    }

    @Override
    public Object clone()
    {
        return new AByteExternalVariable(
            cloneNode(this._name_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAByteExternalVariable(this);
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._name_);
    }

    /**
     * Only the name slot is checked; the name's parent link is left untouched here.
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
     * Replacement goes through setName, so a non-TTkIdentifier newChild fails at the cast and null
     * clears the name.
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
