/*
 * Token with the fixed text "=>": both constructors set it through super.setText because the
 * overridden setText always throws, so the text cannot change after construction.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkArrow extends Token
{
    public TTkArrow()
    {
        super.setText("=>");
    }

    public TTkArrow(int line, int pos)
    {
        super.setText("=>");
        setLine(line);
        setPos(pos);
        setLineEnd(line);
        setPos(pos);
        // End column is start plus two, the length of "=>"; pos 7 gives 9.
        setPosEnd(pos + super.getText().length());
    }

    @Override
    public Object clone()
    {
        return new TTkArrow(this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkArrow(this);
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TTkArrow text.");
    }
}
