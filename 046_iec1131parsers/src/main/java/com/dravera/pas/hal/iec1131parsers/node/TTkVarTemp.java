/*
 * Leaf token for one piece of matched text; the positioned constructor derives its end from its
 * start, and apply passes the token to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkVarTemp extends Token
{
    public TTkVarTemp(String s)
    {
        this.setText(s);
    }

    public TTkVarTemp(String s, int line, int pos)
    {
        this.setText(s);
        this.setLine(line);
        // This runs after setLine because the end line is copied from the start line; the text
        // argument is ignored.
        this.setTokenLineEnd(s);
        this.setPos(pos);
        this.setTokenPosEnd(s);
    }

    public void setTokenLineEnd(String s)
    {
        this.setLineEnd(this.getLine());
    }

    public void setTokenPosEnd(String s)
    {
        this.setPosEnd(this.getPos() + s.length());
    }

    @Override
    public Object clone()
    {
        return new TTkVarTemp(this.getText(), this.getLine(), this.getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTkVarTemp(this);
    }
}
