/*
 * Token that stores caller-supplied text and a start position, and places the end on the start
 * line just past the text. clone rebuilds it from text, line and pos, and apply hands it to the
 * Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class TTkQualifiedHexInteger extends Token
{
    public TTkQualifiedHexInteger(final String text)
    {
        setText(text);
    }

    public TTkQualifiedHexInteger(final String text, final int line, final int pos)
    {
        setText(text);
        setLine(line);
        setTokenLineEnd(text);
        setPos(pos);
        // Must follow setPos, because the end column is computed from getPos(). For example, pos 1
        // with a 5-character text gives posEnd 6.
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
        return new TTkQualifiedHexInteger(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkQualifiedHexInteger(this);
    }
}
