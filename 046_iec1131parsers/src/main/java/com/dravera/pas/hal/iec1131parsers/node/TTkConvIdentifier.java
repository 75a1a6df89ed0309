/*
 * Token holding an identifier's source text and span; the end line is the start line, the end
 * column adds the text length, and apply dispatches to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkConvIdentifier extends Token
{
    public TTkConvIdentifier(String s)
    {
        setText(s);
    }

    public TTkConvIdentifier(String s, int line, int pos)
    {
        setText(s);
        setLine(line);
        setTokenLineEnd(s);
        setPos(pos);
        setTokenPosEnd(s);
    }

    public void setTokenLineEnd(String s)
    {
        // The text argument is unused here; only getLine matters, so setLine must run first.
        setLineEnd(this.getLine());
    }

    public void setTokenPosEnd(String s)
    {
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkConvIdentifier(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkConvIdentifier(this);
    }
}
