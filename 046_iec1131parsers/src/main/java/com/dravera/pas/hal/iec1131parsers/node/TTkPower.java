/*
 * Token with the fixed text "**", which cannot be replaced. It places its end on the start line
 * two columns after the start, and passes itself to the Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkPower extends Token
{
    public TTkPower()
    {
        super.setText("**");
    }

    public TTkPower(int line, int pos)
    {
        // Calls super.setText because the override below throws. For example, pos 8 yields posEnd
        // 10.
        super.setText("**");
        setLine(line);
        setPos(pos);
        setLineEnd(line);
        setPos(pos);
        setPosEnd(pos + super.getText().length());
    }

    @Override
    public Object clone()
    {
        return new TTkPower(this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkPower(this);
    }

    @Override
    public void setText(final String text)
    {
        throw new RuntimeException("Cannot change TTkPower text.");
    }
}
