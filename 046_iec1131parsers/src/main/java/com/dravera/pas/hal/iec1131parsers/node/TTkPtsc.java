/*
 * Token with caller-supplied text that spans one line. Its end column is derived from the start
 * column and the text length, and the positioned constructor fixes the order line, lineEnd, pos,
 * posEnd.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPtsc extends Token
{
    public TTkPtsc(final String text)
    {
        setText(text);
    }

    public TTkPtsc(final String text, final int line, final int pos)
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

    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkPtsc(this.getText(), this.getLine(), this.getPos());
    }

    /**
     * Casting to Analysis means only Analysis-based switches can visit this token; any other
     * switch throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPtsc(this);
    }
}
