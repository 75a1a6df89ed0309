/*
 * Token that keeps caller-supplied text and a start position, with its end on the same line after
 * the text. clone rebuilds it through the positioned constructor, and apply dispatches to
 * Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPr extends Token
{
    public TTkPr(final String text)
    {
        setText(text);
    }

    public TTkPr(final String text, final int line, final int pos)
    {
        setText(text);
        setLine(line);
        setTokenLineEnd(text);
        setPos(pos);
        setTokenPosEnd(text);
    }

    public void setTokenLineEnd(String text)
    {
        setLineEnd(this.getLine());
    }

    /**
     * posEnd equals getPos() plus the text length. For example, pos 2 with a 5-character text
     * gives 7.
     */
    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkPr(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPr(this);
    }
}
