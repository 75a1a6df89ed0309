/*
 * Token node carrying its text and a span confined to one line; the positioned constructor sets
 * the start first and then derives the end from it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkByte extends Token
{
    public TTkByte(String s)
    {
        setText(s);
    }

    public TTkByte(String s, int line, int pos)
    {
        setText(s);
        setLine(line);
        setTokenLineEnd(s);
        setPos(pos);
        // Needs setPos to have run first; a null text fails here on length().
        setTokenPosEnd(s);
    }

    public void setTokenLineEnd(String s)
    {
        setLineEnd(this.getLine());
    }

    public void setTokenPosEnd(String s)
    {
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkByte(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkByte(this);
    }
}
