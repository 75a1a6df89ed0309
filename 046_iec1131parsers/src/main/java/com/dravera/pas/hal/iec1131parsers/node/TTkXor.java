/*
 * Leaf token that records its matched text and a span computed from start and length, and
 * dispatches itself to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkXor extends Token
{
    public TTkXor(String text)
    {
        setText(text);
    }

    public TTkXor(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        // The end line is read from the line set just above, so these two calls must stay in this
        // order.
        setTokenLineEnd(text);
        setPos(pos);
        setTokenPosEnd(text);
    }

    public void setTokenLineEnd(String text)
    {
        setLineEnd(getLine());
    }

    public void setTokenPosEnd(String text)
    {
        setPosEnd(getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkXor(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkXor(this);
    }
}
