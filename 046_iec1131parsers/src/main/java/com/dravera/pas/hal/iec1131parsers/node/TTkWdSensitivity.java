/*
 * Leaf token that keeps its matched text and a source span whose end is computed from the start
 * position and the text length.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkWdSensitivity extends Token
{
    public TTkWdSensitivity(String text)
    {
        setText(text);
    }

    public TTkWdSensitivity(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setTokenLineEnd(text);
        setPos(pos);
        // For example, text of length 11 at pos 5 gives posEnd 16, which only works because setPos
        // has already run.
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
        return new TTkWdSensitivity(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkWdSensitivity(this);
    }
}
