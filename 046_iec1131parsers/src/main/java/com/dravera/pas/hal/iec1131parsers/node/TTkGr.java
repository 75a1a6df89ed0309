/*
 * Token storing text, start line and column, with end values derived in the positioned
 * constructor; a copy is made from those three, and apply sends it to an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkGr extends Token {

    public TTkGr(final String text) {
	setText(text);
    }

    public TTkGr(final String text, final int line, final int pos) {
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
     * For a 1-character text at column 12, the end column becomes 13.
     */
    public void setTokenPosEnd(final String text) {
	setPosEnd(getPos() + text.length());
    }

    @Override
    public Object clone() {
	return new TTkGr(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkGr(this);
    }
}
