/*
 * Token storing caller-supplied text with a start line and column. It computes an end on the same
 * line after the text, is copied by re-running the positioned constructor, and dispatches to the
 * Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkR extends Token
{
    public TTkR(final String text)
    {
        setText(text);
    }

    public TTkR(final String text, final int line, final int pos)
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
     * Depends on setPos having already run. For example, pos 5 with a 2-character text gives
     * posEnd 7.
     */
    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    @Override
    public Object clone()
    {
        return new TTkR(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkR(this);
    }
}
