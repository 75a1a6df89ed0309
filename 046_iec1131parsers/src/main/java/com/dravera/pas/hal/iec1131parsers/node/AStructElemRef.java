/*
 * Holds a single name token identifying a struct element; the token is set through an inherited
 * setter, cloned and printed as the node's whole text, and is the only child removeChild and
 * replaceChild accept.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AStructElemRef extends PStructElemRef
{

    public AStructElemRef()
    {
        // Constructor
    }

    public AStructElemRef(
        @SuppressWarnings("hiding") TTkIdentifier name)
    {
        // Constructor
        setName(name);

    }

    @Override
    public Object clone()
    {
        return new AStructElemRef(
            cloneNode(this.name));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStructElemRef(this);
    }

    @Override
    public String toString()
    {
        return "" + toString(this.name);
    }

    /**
     * Matches the name token by identity; any other node throws RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.name == child)
        {
            this.name = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.name == oldChild)
        {
            // The cast throws ClassCastException if newChild is not a TTkIdentifier.
            setName((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
