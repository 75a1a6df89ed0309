/*
 * Leaf token for one lexeme on a single line, created with or without a position and sent to its
 * Analysis case through apply.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkCalcn extends Token
{
    public TTkCalcn(String s)
    {
        setText(s);
    }

    public TTkCalcn(String s, int line, int pos)
    {
        setText(s);
        setLine(line);
        setTokenLineEnd(s);
        setPos(pos);
        // Order matters: this reads getPos, so setPos must precede it; e.g. pos 4 and length 5
        // give 9.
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
        return new TTkCalcn(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkCalcn(this);
    }
}
