/*
 * Token whose text is passed in and whose span stays on its start line. The positioned constructor
 * sets the start first and then derives lineEnd and posEnd, and apply forwards to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPriority extends Token
{
    public TTkPriority(final String text)
    {
        setText(text);
    }

    public TTkPriority(final String text, final int line, final int pos)
    {
        setText(text);
        setLine(line);
        setTokenLineEnd(text);
        setPos(pos);
        setTokenPosEnd(text);
    }

    /**
     * lineEnd is set to the start line, so it must be computed after setLine has stored that line.
     */
    public void setTokenLineEnd(String text)
    {
        setLineEnd(this.getLine());
    }

    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkPriority(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPriority(this);
    }
}
