/*
 * Leaf token storing matched text plus start and end line and column, with the end derived in the
 * positioned constructor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkWstring extends Token
{
    public TTkWstring(String text)
    {
        setText(text);
    }

    public TTkWstring(String text, int line, int pos)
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
        // The sum is narrowed to a short, so pos 32760 with a text length of 10 gives 32770,
        // stored as -32766.
        setPosEnd(getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkWstring(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkWstring(this);
    }
}
