/*
 * Leaf token carrying matched text and a one-line source span, dispatched to an Analysis visitor
 * through apply.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkWdTime extends Token
{
    public TTkWdTime(String text)
    {
        setText(text);
    }

    public TTkWdTime(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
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
        // The copy is rebuilt from the text and start only, so errors recorded on this node are
        // not carried over to it.
        return new TTkWdTime(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkWdTime(this);
    }
}
