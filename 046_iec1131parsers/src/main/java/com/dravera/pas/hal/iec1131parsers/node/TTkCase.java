/*
 * Token holding its text and a one-line span; the positioned constructor derives end line and end
 * column after setting the start values they are read from.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkCase extends Token
{
    public TTkCase(String s)
    {
        setText(s);
    }

    public TTkCase(String s, int line, int pos)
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
        setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkCase(this.getText(), this.getLine(), this.getPos());
    }

    /**
     * apply assumes the Switch is an Analysis; a different Switch throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkCase(this);
    }
}
