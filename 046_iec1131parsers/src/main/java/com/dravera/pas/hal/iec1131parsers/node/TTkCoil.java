/*
 * Token node with text and position; the end column is the start column plus text length and the
 * end line matches the start line.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkCoil extends Token
{
    public TTkCoil(String s)
    {
        setText(s);
    }

    public TTkCoil(String s, int line, int pos)
    {
        setText(s);
        setLine(line);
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
        // Clone passes text, line and column back through the positioned constructor, so the copy
        // gets the same derived end.
        return new TTkCoil(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkCoil(this);
    }
}
