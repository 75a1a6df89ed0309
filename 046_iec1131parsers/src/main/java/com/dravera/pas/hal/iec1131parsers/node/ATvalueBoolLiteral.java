/*
 * Represents a boolean literal with no child nodes. clone builds a fresh empty instance, toString
 * yields an empty string, and both child-editing methods throw for any argument.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ATvalueBoolLiteral extends PBoolLiteral
{
    public ATvalueBoolLiteral()
    {
        // Constructor
    }

    @Override
    public Object clone()
    {
        return new ATvalueBoolLiteral(
            );
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATvalueBoolLiteral(this);
    }

    @Override
    public String toString()
    {
        return ""
            ;
    }

    @Override
    void removeChild(Node child)
    {
        // With no child slots, any node passed here is not a child.
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        throw new RuntimeException("Not a child.");
    }
}
