/*
 * Token node recording text and span; the end line is copied from the start line and the end
 * column is start plus text length.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkCalc extends Token
{
    public TTkCalc(String s)
    {
        setText(s);
    }

    public TTkCalc(String s, int line, int pos)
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
        // Clone keeps only text, line and column; the end values are rebuilt by the constructor.
        return new TTkCalc(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkCalc(this);
    }
}
