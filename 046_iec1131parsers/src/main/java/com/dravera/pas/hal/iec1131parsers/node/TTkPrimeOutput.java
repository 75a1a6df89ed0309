/*
 * Token holding caller-supplied text on one line, with an end column computed from the start
 * column and text length. clone re-runs the positioned constructor, and apply hands the token to
 * the Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPrimeOutput extends Token
{
    public TTkPrimeOutput(final String text)
    {
        setText(text);
    }

    public TTkPrimeOutput(final String text, final int line, final int pos)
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
     * For example, pos 6 with a 3-character text gives posEnd 9. A multi-line text would still get
     * a single-line end.
     */
    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkPrimeOutput(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPrimeOutput(this);
    }
}
