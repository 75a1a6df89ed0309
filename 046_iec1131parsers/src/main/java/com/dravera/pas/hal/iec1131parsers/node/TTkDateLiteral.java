/*
 * Leaf token for a literal's source text and its one-line span, created with or without a position
 * and dispatched to Analysis through apply.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDateLiteral extends Token
{
    public TTkDateLiteral(String s)
    {
        setText(s);
    }

    public TTkDateLiteral(String s, int line, int pos)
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
        // The end points one past the last character, e.g. pos 5 and length 12 give 17.
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkDateLiteral(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDateLiteral(this);
    }
}
