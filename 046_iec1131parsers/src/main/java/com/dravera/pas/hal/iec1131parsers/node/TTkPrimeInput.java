/*
 * Token carrying the given text and start position. It derives lineEnd from the start line and
 * posEnd from the start column plus the text length, and it dispatches itself to the Analysis
 * visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPrimeInput extends Token
{
    public TTkPrimeInput(final String text)
    {
        setText(text);
    }

    public TTkPrimeInput(final String text, final int line, final int pos)
    {
        setText(text);
        setLine(line);
        // Runs after setLine because it copies getLine(). Likewise, setTokenPosEnd depends on
        // setPos having already run.
        setTokenLineEnd(text);
        setPos(pos);
        setTokenPosEnd(text);
    }

    public void setTokenLineEnd(String text)
    {
        setLineEnd(this.getLine());
    }

    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkPrimeInput(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPrimeInput(this);
    }
}
