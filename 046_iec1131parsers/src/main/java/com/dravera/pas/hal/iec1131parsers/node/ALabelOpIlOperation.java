/*
 * PIlOperation variant with no children: clone returns a fresh instance, toString yields an empty
 * string, and both child callbacks always throw because there is nothing to remove or replace.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALabelOpIlOperation extends PIlOperation
{
    public ALabelOpIlOperation()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new ALabelOpIlOperation();
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALabelOpIlOperation(this);
    }

    @Override
    public String toString()
    {
        return "";
    }

    /**
     * Always throws, since this node holds no children.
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
