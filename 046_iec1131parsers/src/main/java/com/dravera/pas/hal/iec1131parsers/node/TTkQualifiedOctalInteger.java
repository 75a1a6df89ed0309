/*
 * Token that holds passed-in text and a start position, with an end on the same line offset by the
 * text length. Copies come from the positioned constructor, and dispatch goes to the Analysis
 * visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class TTkQualifiedOctalInteger extends Token
{
    public TTkQualifiedOctalInteger(final String text)
    {
        setText(text);
    }

    public TTkQualifiedOctalInteger(final String text, final int line, final int pos)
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
     * For example, pos 3 and a 7-character text yield posEnd 10. The line is not advanced,
     * whatever characters the text contains.
     */
    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkQualifiedOctalInteger(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkQualifiedOctalInteger(this);
    }
}
