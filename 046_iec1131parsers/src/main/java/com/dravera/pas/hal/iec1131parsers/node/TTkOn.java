/*
 * Token whose caller-supplied text lies on one line. The positioned constructor fills line, pos,
 * lineEnd and posEnd in that order, clone repeats that construction, and apply forwards to the
 * Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkOn extends Token
{
    public TTkOn(final String text)
    {
        setText(text);
    }

    public TTkOn(final String text, final int line, final int pos)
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

    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkOn(this.getText(), this.getLine(), this.getPos());
    }

    /**
     * Casts the switch to Analysis, so any other Switch implementation causes a
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkOn(this);
    }
}
