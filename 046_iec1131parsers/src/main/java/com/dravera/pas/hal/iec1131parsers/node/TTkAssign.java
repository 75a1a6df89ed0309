/*
 * Token for one lexeme whose span never crosses a line break: the end line equals the start line
 * and the end column is start plus text length.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkAssign extends Token
{
    public TTkAssign(String s)
    {
        setText(s);
    }

    public TTkAssign(String s, int line, int pos)
    {
        setText(s);
        setLine(line);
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
        // For example, pos 12 and a text of length 2 give an end column of 14.
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkAssign(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkAssign(this);
    }
}
