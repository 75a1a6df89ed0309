/*
 * Token storing caller-supplied text and a start position. It ends on the same line at the start
 * column plus the text length, can be copied through clone, and dispatches to the Analysis
 * visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class TTkPtsCoil extends Token
{
    public TTkPtsCoil(final String text)
    {
        setText(text);
    }

    public TTkPtsCoil(final String text, final int line, final int pos)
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
     * For example, pos 4 and the text "ABC" give posEnd 7.
     */
    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkPtsCoil(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPtsCoil(this);
    }
}
