/*
 * Token built from caller-supplied text, with an optional start line and column. Its end is on the
 * same line at the column just past the text, and it is visited through Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkOrn extends Token
{
    public TTkOrn(final String text)
    {
        setText(text);
    }

    public TTkOrn(final String text, final int line, final int pos)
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
     * Uses the stored start column, not the argument's position. For example, pos 1 with a
     * 3-character text gives posEnd 4.
     */
    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkOrn(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkOrn(this);
    }
}
