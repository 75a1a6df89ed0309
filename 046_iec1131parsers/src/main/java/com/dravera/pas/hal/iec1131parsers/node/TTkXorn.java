/*
 * Leaf token for one matched text with a one-line span; clone makes a fresh token from the text
 * and start position.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkXorn extends Token
{
    /**
     * No position is set here, so every coordinate stays 0 until the setters are called.
     */
    public TTkXorn(String text)
    {
        setText(text);
    }

    public TTkXorn(String text, int line, int pos)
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
        return new TTkXorn(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkXorn(this);
    }
}
