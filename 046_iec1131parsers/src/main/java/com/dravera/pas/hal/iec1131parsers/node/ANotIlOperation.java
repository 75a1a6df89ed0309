/*
 * A childless operation node: clone builds a new empty instance, apply hands it to
 * Analysis.caseANotIlOperation, toString yields an empty string, and removeChild and replaceChild
 * throw for every argument because it holds no children.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ANotIlOperation extends PIlOperation
{
    public ANotIlOperation()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new ANotIlOperation(
            );
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANotIlOperation(this);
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
