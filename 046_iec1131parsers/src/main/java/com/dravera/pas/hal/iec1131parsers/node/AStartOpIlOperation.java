/*
 * A leaf IL operation node with no children, so it is told apart only by its type when apply
 * passes it to an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AStartOpIlOperation extends PIlOperation
{

    public AStartOpIlOperation()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        // With nothing to copy, a fresh instance is a complete clone.
        return new AStartOpIlOperation();
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStartOpIlOperation(this);
    }

    @Override
    public String toString()
    {
        return ""
            ;
    }

    /**
     * Having no child slots, this node rejects every remove or replace request with a
     * RuntimeException.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        throw new RuntimeException("Not a child.");
    }

}
