/*
 * Token that keeps caller-supplied text along with a start position. The end stays on the start
 * line at the column reached after the text, and apply routes the token to the Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkOr extends Token
{
    public TTkOr(final String text)
    {
        setText(text);
    }

    public TTkOr(final String text, final int line, final int pos)
    {
        setText(text);
        setLine(line);
        setTokenLineEnd(text);
        setPos(pos);
        setTokenPosEnd(text);
    }

    /**
     * lineEnd is taken from the start line, so the token is treated as never crossing a line
     * break. This must run after setLine.
     */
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
        return new TTkOr(this.getText(), this.getLine(), this.getPos());
    }

    /**
     * Delegates to the Analysis case for this token type. A switch that is not an Analysis throws
     * ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkOr(this);
    }
}
