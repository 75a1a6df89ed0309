/*
 * Represents an instruction-list operation that has no children, so clone returns a new empty node
 * and toString returns an empty string.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ARetIlOperation extends PIlOperation
{
    public ARetIlOperation()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new ARetIlOperation(
            );
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARetIlOperation(this);
    }

    @Override
    public String toString()
    {
        return ""
            ;
    }

    /**
     * Always throws, since no node can be a child of this one; replaceChild below does the same.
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
