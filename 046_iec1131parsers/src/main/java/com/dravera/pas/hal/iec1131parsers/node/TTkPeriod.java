/*
 * Token carrying caller-supplied text on a single line. Its end column is derived from the start
 * column plus the text length, clone reconstructs it from text and start position, and apply
 * dispatches to the Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPeriod extends Token
{
    public TTkPeriod(final String text)
    {
        setText(text);
    }

    public TTkPeriod(final String text, final int line, final int pos)
    {
        setText(text);
        setLine(line);
        setTokenLineEnd(text);
        // setPos has to come before setTokenPosEnd, which reads getPos() to compute the end
        // column.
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
        return new TTkPeriod(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPeriod(this);
    }
}
