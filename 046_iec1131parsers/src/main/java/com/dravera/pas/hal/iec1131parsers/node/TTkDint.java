/*
 * Token node storing text and span; both end values derive from the start values and the text, so
 * the span never extends past one line.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkDint extends Token
{
    public TTkDint(String s)
    {
        setText(s);
    }

    public TTkDint(String s, int line, int pos)
    {
        setText(s);
        setLine(line);
        // Must come after setLine, whose value it copies as the end line.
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
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkDint(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkDint(this);
    }
}
