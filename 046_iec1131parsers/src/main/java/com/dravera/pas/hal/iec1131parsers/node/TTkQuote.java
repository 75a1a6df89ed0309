/*
 * Token whose text the caller supplies. It records its start and derives a same-line end column
 * from the text length, and clone and apply rebuild it and pass it to the Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkQuote extends Token
{
    public TTkQuote(final String text)
    {
        setText(text);
    }

    public TTkQuote(final String text, final int line, final int pos)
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
     * Example: pos 9 with a 1-character text gives posEnd 10.
     */
    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkQuote(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkQuote(this);
    }
}
