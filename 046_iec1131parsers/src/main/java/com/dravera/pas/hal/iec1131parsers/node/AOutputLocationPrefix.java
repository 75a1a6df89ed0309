/*
 * Marks an output location prefix as a leaf node with no children, so it carries meaning only
 * through its type when an Analysis visits it via apply.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * AST node AOutputLocationPrefix, built the same way as AInputLocationPrefix.
 */
@SuppressWarnings("nls")
public final class AOutputLocationPrefix extends PLocationPrefix
{
    public AOutputLocationPrefix()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new AOutputLocationPrefix(
            );
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAOutputLocationPrefix(this);
    }

    @Override
    public String toString()
    {
        return ""
            + "";
    }

    /**
     * With no child fields, any node passed here is not a child, so the call always throws.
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
