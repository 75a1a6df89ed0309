/*
 * Single-line token keeping its source text and span; apply hands it to caseTTkColon of the
 * Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkColon extends Token
{
    public TTkColon(String s)
    {
        setText(s);
    }

    public TTkColon(String s, int line, int pos)
    {
        setText(s);
        setLine(line);
        // Reads the line set just above.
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
        // End is exclusive: pos 8 and a one-character text give 9, the column just after it.
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkColon(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkColon(this);
    }
}
