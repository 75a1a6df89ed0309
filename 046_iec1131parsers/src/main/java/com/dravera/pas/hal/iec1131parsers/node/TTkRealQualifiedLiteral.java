/*
 * Token node carrying its text and start and end coordinates; clone keeps the position and apply
 * forwards to the Analysis case for its type.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkRealQualifiedLiteral extends Token
{
    public TTkRealQualifiedLiteral(String s)
    {
        setText(s);
    }

    /**
     * The starts must be stored before the end setters, which read them back; a null text throws
     * NullPointerException at s.length().
     */
    public TTkRealQualifiedLiteral(String s, int line, int pos)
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

    /**
     * For example, pos 1 with a 10-character text gives an end pos of 11.
     */
    public void setTokenPosEnd(String s)
    {
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkRealQualifiedLiteral(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkRealQualifiedLiteral(this);
    }
}
