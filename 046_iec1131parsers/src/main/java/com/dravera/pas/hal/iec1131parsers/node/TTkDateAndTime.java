/*
 * Token carrying its text and a span on one line; the positioned constructor records the start
 * before deriving the end from it, and apply passes the node to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDateAndTime extends Token
{
    public TTkDateAndTime(String s)
    {
        setText(s);
    }

    public TTkDateAndTime(String s, int line, int pos)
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
        // End column is exclusive: pos 1 and length 13 give 14.
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkDateAndTime(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDateAndTime(this);
    }
}
