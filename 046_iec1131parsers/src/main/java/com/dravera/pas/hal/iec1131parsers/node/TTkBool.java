/*
 * Token node holding text and a single-line span; clone makes a new instance from text, line and
 * column and lets the constructor derive the end again.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkBool extends Token
{
    public TTkBool(String s)
    {
        setText(s);
    }

    public TTkBool(String s, int line, int pos)
    {
        setText(s);
        setLine(line);
        // Runs after setLine, because the end line is read from getLine.
        setTokenLineEnd(s);
        setPos(pos);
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
        return new TTkBool(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkBool(this);
    }
}
