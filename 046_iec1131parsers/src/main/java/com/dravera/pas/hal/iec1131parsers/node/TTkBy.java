/*
 * Leaf token for one lexeme: the plain constructor sets only the text, while the positioned one
 * also records the start and derived end of a span on one line.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkBy extends Token
{
    public TTkBy(String s)
    {
        setText(s);
    }

    public TTkBy(String s, int line, int pos)
    {
        setText(s);
        setLine(line);
        setTokenLineEnd(s);
        setPos(pos);
        setTokenPosEnd(s);
    }

    public void setTokenLineEnd(String s)
    {
        // The text argument plays no part; only getLine is used.
        setLineEnd(this.getLine());
    }

    public void setTokenPosEnd(String s)
    {
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkBy(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkBy(this);
    }
}
