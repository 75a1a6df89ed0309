/*
 * Leaf token holding its matched text and a single-line span whose end column is the start column
 * plus the text length.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkWord extends Token
{
    /**
     * Sets only the text, so line, pos and their ends stay 0, and TextNode.addError will then drop
     * errors that carry a position.
     */
    public TTkWord(String text)
    {
        setText(text);
    }

    public TTkWord(String text, int line, int pos)
    {
        setText(text);
        setLine(line);
        setTokenLineEnd(text);
        setPos(pos);
        setTokenPosEnd(text);
    }

    public void setTokenLineEnd(String text)
    {
        this.setLineEnd(this.getLine());
    }

    public void setTokenPosEnd(String text)
    {
        this.setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkWord(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkWord(this);
    }
}
