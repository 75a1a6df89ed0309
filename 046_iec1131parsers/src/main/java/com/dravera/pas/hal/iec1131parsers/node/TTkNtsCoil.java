/*
 * Token that takes its text from the caller. The positioned constructor derives a same-line end
 * from the start line and column, clone rebuilds it from text, line and pos, and apply hands it to
 * the Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

public final class TTkNtsCoil extends Token
{
    public TTkNtsCoil(final String text)
    {
        setText(text);
    }

    public TTkNtsCoil(final String text, final int line, final int pos)
    {
        setText(text);
        setLine(line);
        // Must come after setLine, since lineEnd copies getLine().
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
        return new TTkNtsCoil(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkNtsCoil(this);
    }
}
