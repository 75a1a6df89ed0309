/*
 * Represents a variable qualifier with no children: clone returns a new empty instance, toString
 * returns an empty string, and apply hands the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ARetainPersistentVarQualifier extends PVarQualifier
{
    public ARetainPersistentVarQualifier()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new ARetainPersistentVarQualifier(
            );
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseARetainPersistentVarQualifier(this);
    }

    @Override
    public String toString()
    {
        return ""
            ;
    }

    /**
     * Always throws, since this node has no children; replaceChild below does the same.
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
