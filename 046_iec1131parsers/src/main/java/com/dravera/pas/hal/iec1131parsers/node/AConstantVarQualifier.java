/*
 * Leaf variable qualifier with no children: cloning makes a fresh instance, its text form is
 * empty, and both child-editing methods throw because there is nothing to remove or replace.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AConstantVarQualifier extends PVarQualifier
{
    public AConstantVarQualifier()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new AConstantVarQualifier();
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConstantVarQualifier(this);
    }

    @Override
    public String toString()
    {
        return "";
    }

    /**
     * Always throws, so any code that tries to detach a node from this qualifier fails with a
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
