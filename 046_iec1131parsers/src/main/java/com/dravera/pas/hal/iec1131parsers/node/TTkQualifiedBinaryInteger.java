/*
 * Token that keeps the given text together with its start line and column. It computes a same-line
 * end column from the text length, is copied by re-running the positioned constructor, and is
 * visited through Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class TTkQualifiedBinaryInteger extends Token
{
    public TTkQualifiedBinaryInteger(final String text)
    {
        setText(text);
    }

    public TTkQualifiedBinaryInteger(final String text, final int line, final int pos)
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

    /**
     * The end column is getPos() plus the text length. For example, pos 10 with a 6-character text
     * gives posEnd 16.
     */
    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkQualifiedBinaryInteger(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkQualifiedBinaryInteger(this);
    }
}
