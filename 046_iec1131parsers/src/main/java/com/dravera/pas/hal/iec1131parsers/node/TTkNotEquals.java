/*
 * Token with the fixed text "<>", which cannot be changed after construction. It records a start
 * line and column, ends on the same line two columns later, and passes itself to the Analysis
 * visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkNotEquals extends Token
{
    public TTkNotEquals()
    {
        super.setText("<>");
    }

    public TTkNotEquals(int line, int pos)
    {
        // super.setText is needed because this class's setText throws. For example, pos 5 gives
        // posEnd 7.
        super.setText("<>");
        setLine(line);
        setPos(pos);
        setLineEnd(line);
        setPos(pos);
        setPosEnd(pos + super.getText().length());
    }

    @Override
    public Object clone()
    {
        return new TTkNotEquals(this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkNotEquals(this);
    }

    @Override
    public void setText(final String text)
    {
        throw new RuntimeException("Cannot change TTkNotEquals text.");
    }
}
