/*
 * Token holding a literal's source text with its position; the end line equals the start line, the
 * end column adds the text length, and apply passes it to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkBooleanLiteralValue extends Token
{
    public TTkBooleanLiteralValue(String s)
    {
        setText(s);
    }

    public TTkBooleanLiteralValue(String s, int line, int pos)
    {
        setText(s);
        setLine(line);
        setTokenLineEnd(s);
        setPos(pos);
        setTokenPosEnd(s);
    }

    public void setTokenLineEnd(String s)
    {
        setLineEnd(this.getLine());
    }

    public void setTokenPosEnd(String s)
    {
        // E.g. pos 10 with a four-character text yields an end column of 14.
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkBooleanLiteralValue(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkBooleanLiteralValue(this);
    }
}
