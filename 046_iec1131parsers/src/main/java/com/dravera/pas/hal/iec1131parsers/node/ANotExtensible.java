/*
 * A childless node: clone returns a fresh instance, apply dispatches to
 * Analysis.caseANotExtensible, toString returns an empty string, and removeChild and replaceChild
 * always throw since no node can be its child.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class ANotExtensible extends PExtensible
{
    public ANotExtensible()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new ANotExtensible(
            );
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseANotExtensible(this);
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
