/*
 * PExternalVariable node with one child, the _name_ identifier token inherited from
 * PExternalVariable and set through its setName. It adds visitor dispatch, cloning, text output
 * and the callbacks for that slot.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALintExternalVariable extends PExternalVariable
{
    public ALintExternalVariable()
    {
        // Constructor
    }

    public ALintExternalVariable(
        @SuppressWarnings("hiding") TTkIdentifier _name_)
    {
        // Constructor
        setName(_name_);

    }

    @Override
    public Object clone()
    {
        // The cloned token is parented to the new node by setName in the constructor.
        return new ALintExternalVariable(
            cloneNode(this._name_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALintExternalVariable(this);
    }

    @Override
    public String toString()
    {
        return "" + toString(this._name_);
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
     * Only _name_ can match; a non-TTkIdentifier newChild throws ClassCastException, and null
     * clears the slot.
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
