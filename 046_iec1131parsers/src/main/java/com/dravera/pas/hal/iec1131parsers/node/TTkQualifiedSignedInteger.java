/*
 * Token carrying caller-supplied text and a start line and column. Its end lies on the start line,
 * text-length columns after the start, and apply sends it to the Analysis visitor for this token
 * type.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class TTkQualifiedSignedInteger extends Token
{
    public TTkQualifiedSignedInteger(final String text)
    {
        setText(text);
    }

    public TTkQualifiedSignedInteger(final String text, final int line, final int pos)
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

    /**
     * The clone gets its end values from the constructor's calculation rather than from this
     * token's current lineEnd and posEnd.
     */
    @Override
    public Object clone()
    {
        return new TTkQualifiedSignedInteger(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkQualifiedSignedInteger(this);
    }
}
