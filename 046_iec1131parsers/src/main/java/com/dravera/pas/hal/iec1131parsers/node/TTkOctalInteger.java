/*
 * Token that holds caller-supplied text and places it on a single line. The end column is derived
 * from the start column and the text length, and the token dispatches itself to the Analysis
 * visitor through apply.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class TTkOctalInteger extends Token
{
    public TTkOctalInteger(final String text)
    {
        setText(text);
    }

    public TTkOctalInteger(final String text, final int line, final int pos)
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

    /**
     * The copy gets its lineEnd and posEnd from the positioned constructor, which computes them
     * again rather than copying them.
     */
    @Override
    public Object clone()
    {
        return new TTkOctalInteger(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkOctalInteger(this);
    }
}
