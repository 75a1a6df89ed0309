/*
 * Token that keeps caller-supplied text and a start position. The end stays on the start line at
 * the column after the text, and the token forwards itself to the Analysis visitor through apply.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkREdge extends Token
{
    public TTkREdge(final String text)
    {
        setText(text);
    }

    public TTkREdge(final String text, final int line, final int pos)
    {
        setText(text);
        setLine(line);
        // lineEnd copies the start line, so setLine must run before this call, just as setPos must
        // run before setTokenPosEnd.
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
        return new TTkREdge(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkREdge(this);
    }
}
