/*
 * Stores text and position for one token; the positioned constructor computes the end position
 * once, clone repeats that computation, and apply dispatches to an Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkHash extends Token {

    public TTkHash(final String text) {
	setText(text);
    }

    public TTkHash(final String text, final int line, final int pos) {
	setText(text);
	setLine(line);
	setTokenLineEnd(text);
	setPos(pos);
	setTokenPosEnd(text);
    }

    /**
     * Ignores its argument and copies the current start line as the end line.
     */
    public void setTokenLineEnd(@SuppressWarnings("unused") final String text) {
	setLineEnd(getLine());
    }

    public void setTokenPosEnd(final String text) {
	setPosEnd(getPos() + text.length());
    }

    @Override
    public Object clone() {
	return new TTkHash(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkHash(this);
    }
}
