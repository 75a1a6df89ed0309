/*
 * Token holding a literal's text with start line and column; the end line copies the start line
 * and the end column is start plus text length.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDateAndTimeLiteral extends Token
{
    public TTkDateAndTimeLiteral(String s)
    {
        setText(s);
    }

    public TTkDateAndTimeLiteral(String s, int line, int pos)
    {
        setText(s);
        setLine(line);
        setTokenLineEnd(s);
        setPos(pos);
        // Reads getPos, so it must follow setPos; e.g. pos 20 and length 22 give 42.
        setTokenPosEnd(s);
    }

    public void setTokenLineEnd(String s)
    {
        setLineEnd(this.getLine());
    }

    public void setTokenPosEnd(String s)
    {
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkDateAndTimeLiteral(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDateAndTimeLiteral(this);
    }
}
