/*
 * Token that stores the given text and start position and derives a same-line end from the text
 * length. Copies are made by re-running the positioned constructor, and apply dispatches to the
 * Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPersistent extends Token
{
    public TTkPersistent(final String text)
    {
        setText(text);
    }

    public TTkPersistent(final String text, final int line, final int pos)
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
     * For example, pos 12 and a 10-character text give posEnd 22.
     */
    public void setTokenPosEnd(String text)
    {
        setPosEnd(this.getPos() + text.length());
    }

    /**
     * lineEnd and posEnd are not copied directly; the constructor recomputes them from text, line
     * and pos.
     */
    @Override
    public Object clone()
    {
        return new TTkPersistent(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPersistent(this);
    }
}
