/*
 * Boolean-literal node with no children and no token, so its clone is a fresh instance and its
 * text is empty.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class AFvalueBoolLiteral extends PBoolLiteral
{
    public AFvalueBoolLiteral()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new AFvalueBoolLiteral();
    }

    /**
     * The switch must be an Analysis, otherwise the cast throws.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFvalueBoolLiteral(this);
    }

    @Override
    public String toString()
    {
        return "";
    }

    /**
     * With no children, it rejects every remove and replace request with a RuntimeException.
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
