/*
 * Token whose text the caller supplies. It spans one line from its start column for the length of
 * that text, can be rebuilt by clone from text, line and pos, and dispatches to the Analysis
 * visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkNtsc extends Token
{
    public TTkNtsc(final String text)
    {
        setText(text);
    }

    public TTkNtsc(final String text, final int line, final int pos)
    {
        setText(text);
        setLine(line);
        setTokenLineEnd(text);
        setPos(pos);
        setTokenPosEnd(text);
    }

    public void setTokenLineEnd(String text)
    {
        setLineEnd(this.getLine());
    }

    /**
     * posEnd is the start column plus the text length. For example, pos 3 with a 4-character text
     * gives posEnd 7.
     */
    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkNtsc(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkNtsc(this);
    }
}
