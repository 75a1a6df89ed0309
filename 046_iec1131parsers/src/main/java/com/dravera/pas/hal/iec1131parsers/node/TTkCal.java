/*
 * Single-line token: it keeps the text, its start line and column, and an end column one past its
 * last character, and apply dispatches it to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkCal extends Token
{
    public TTkCal(String s)
    {
        setText(s);
    }

    public TTkCal(String s, int line, int pos)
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
        // For pos 1 and a three-character text the end column is 4.
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkCal(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkCal(this);
    }
}
