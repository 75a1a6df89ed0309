/*
 * Instruction-list operation node with no children. clone makes a fresh instance and toString
 * yields an empty string, while removeChild and replaceChild always throw because no node can be
 * its child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AEndOpIlOperation extends PIlOperation
{

    public AEndOpIlOperation()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new AEndOpIlOperation();
    }

    /**
     * This dispatches to the Analysis visitor, and a Switch of any other type fails the cast.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAEndOpIlOperation(this);
    }

    @Override
    public String toString()
    {
        return "";
    }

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
