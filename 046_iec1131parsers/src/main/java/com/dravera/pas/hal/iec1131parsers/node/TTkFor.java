/*
 * Token tying text to a start position and a derived end position on the same line; it clones
 * through its positioned constructor and dispatches itself to an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkFor extends Token {

    public TTkFor(final String text) {
	setText(text);
    }

    public TTkFor(final String text, final int line, final int pos) {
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
     * The result is computed from the current column, so calling this before setPos would base the
     * end on an earlier column value.
     */
    public void setTokenPosEnd(final String text) {
	setPosEnd(getPos() + text.length());
    }

    @Override
    public Object clone() {
	return new TTkFor(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkFor(this);
    }
}
