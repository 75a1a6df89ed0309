/*
 * Single-line token carrying its text and position; clone rebuilds it from text, line and column,
 * so the end values are derived again rather than copied.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkAsterix extends Token
{
    public TTkAsterix(String s)
    {
        setText(s);
    }

    public TTkAsterix(String s, int line, int pos)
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
        return new TTkAsterix(this.getText(), this.getLine(), this.getPos());
    }

    /**
     * apply casts the Switch to Analysis, so any other Switch gets a ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkAsterix(this);
    }
}
