/*
 * Represents an instruction-list operation with no children: clone returns a new instance,
 * toString returns an empty string, and apply dispatches to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ARetcnIlOperation extends PIlOperation
{
    public ARetcnIlOperation()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new ARetcnIlOperation(
            );
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARetcnIlOperation(this);
    }

    @Override
    public String toString()
    {
        return ""
            ;
    }

    /**
     * Always throws because there are no children; replaceChild below does the same.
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
