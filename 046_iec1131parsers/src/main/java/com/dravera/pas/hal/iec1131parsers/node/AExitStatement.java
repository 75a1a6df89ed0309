/*
 * A statement node with no children, visited through the Analysis case for this class. clone
 * simply creates a new instance, toString yields an empty string, and both removeChild and
 * replaceChild always throw because there is no slot to match.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AExitStatement extends PStatement
{
    public AExitStatement()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new AExitStatement(
        );
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAExitStatement(this);
    }

    @Override
    public String toString()
    {
        return ""
            ;
    }

    /**
     * With no child slots, any argument, null included, results in the "Not a child." exception.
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
