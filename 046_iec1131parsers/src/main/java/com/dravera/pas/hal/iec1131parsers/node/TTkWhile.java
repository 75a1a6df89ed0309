/*
 * Leaf token holding matched text and its span; the positioned constructor sets the end line equal
 * to the start line and the end column from the text length.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkWhile extends Token
{
    public TTkWhile(String text)
    {
        setText(text);
    }

    public TTkWhile(String text, int line, int pos)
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
        // For text "WHILE" at pos 3, posEnd becomes 8; a null text throws NullPointerException
        // here.
        setPosEnd(getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkWhile(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkWhile(this);
    }
}
