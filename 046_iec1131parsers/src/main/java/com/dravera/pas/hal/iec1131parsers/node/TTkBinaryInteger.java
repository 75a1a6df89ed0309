/*
 * Leaf token storing the matched text and its source span, treated as lying on one line; apply
 * routes it to the Analysis visitor's matching case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkBinaryInteger extends Token
{
    public TTkBinaryInteger(String s)
    {
        setText(s);
    }

    public TTkBinaryInteger(String s, int line, int pos)
    {
        setText(s);
        setLine(line);
        setTokenLineEnd(s);
        setPos(pos);
        setTokenPosEnd(s);
    }

    public void setTokenLineEnd(String s)
    {
        // The parameter is ignored; the end line is always the start line, so this must follow
        // setLine.
        setLineEnd(this.getLine());
    }

    public void setTokenPosEnd(String s)
    {
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkBinaryInteger(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkBinaryInteger(this);
    }
}
