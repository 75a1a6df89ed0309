/*
 * Leaf token for one matched piece of text, with a start position and a derived end, that visitors
 * reach through apply.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkWith extends Token
{
    public TTkWith(String text)
    {
        setText(text);
    }

    public TTkWith(String text, int line, int pos)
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
        return new TTkWith(this.getText(), this.getLine(), this.getPos());
    }

    /**
     * This is double dispatch: the switch is cast to Analysis, so passing any other Switch throws
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkWith(this);
    }
}
