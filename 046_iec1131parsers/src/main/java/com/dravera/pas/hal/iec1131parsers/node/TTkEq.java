/*
 * Holds a token's text with its start line and column, and derives end values from them; clone
 * rebuilds it through the positioned constructor, and apply passes it to an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEq extends Token {

    public TTkEq(final String text) {
	setText(text);
    }

    public TTkEq(final String text, final int line, final int pos) {
	setText(text);
	setLine(line);
	setTokenLineEnd(text);
	setPos(pos);
	setTokenPosEnd(text);
    }

    public void setTokenLineEnd(@SuppressWarnings("unused") final String text) {
	setLineEnd(getLine());
    }

    /**
     * This is column arithmetic only, so a text of length 2 starting at column 10 ends at 12.
     */
    public void setTokenPosEnd(final String text) {
	setPosEnd(getPos() + text.length());
    }

    @Override
    public Object clone() {
	return new TTkEq(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkEq(this);
    }
}
