/*
 * A statement node with no children: clone builds a fresh empty instance, apply passes it to
 * Analysis.caseANilStatement, toString yields an empty string, and removeChild and replaceChild
 * always throw because nothing can be its child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ANilStatement extends PStatement
{
    public ANilStatement()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new ANilStatement(
            );
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANilStatement(this);
    }

    @Override
    public String toString()
    {
        return ""
            + "";
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        throw new RuntimeException("Not a child.");
    }
}
