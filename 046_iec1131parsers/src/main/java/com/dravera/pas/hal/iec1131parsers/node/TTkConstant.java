/*
 * Token node for one lexeme: the positioned constructor sets line and column, then derives end
 * line and end column from them, so the span stays on one line.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkConstant extends Token
{
    public TTkConstant(String s)
    {
        setText(s);
    }

    public TTkConstant(String s, int line, int pos)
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
        // E.g. pos 2 with an eight-character text gives an end column of 10.
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkConstant(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkConstant(this);
    }
}
