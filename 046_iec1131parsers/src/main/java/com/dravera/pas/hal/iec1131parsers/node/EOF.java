/*
 * Marks the end of input for the parser; visitors reach it only through apply, which requires the
 * switch to be an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

/**
 * End-of-input token. Its text is empty, so it spans no characters.
 */
@SuppressWarnings("nls")
public final class EOF extends Token
{
    public EOF()
    {
        setText("");
    }

    public EOF(int line, int pos)
    {
        setText("");
        setLine(line);
        setLineEnd(line);
        setPos(pos);
        setPosEnd(pos);
    }

    @Override
    public Object clone()
    {
        // Only line and position are copied, since the constructor sets both ends back to those
        // same values.
        return new EOF(this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseEOF(this);
    }
}
