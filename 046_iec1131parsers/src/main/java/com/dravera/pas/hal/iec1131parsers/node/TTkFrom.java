/*
 * Stores token text with line and column, then derives an end line equal to the start line and an
 * end column shifted by the text length; apply routes it to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkFrom extends Token {

    public TTkFrom(final String text) {
	setText(text);
    }

    public TTkFrom(final String text, final int line, final int pos) {
	setText(text);
	setLine(line);
	setTokenLineEnd(text);
	setPos(pos);
	setTokenPosEnd(text);
    }

    public void setTokenLineEnd(@SuppressWarnings("unused") final String text) {
	setLineEnd(getLine());
    }

    public void setTokenPosEnd(final String text) {
	setPosEnd(getPos() + text.length());
    }

    /**
     * A copy gets the same text, line and column, and its end values are recomputed.
     */
    @Override
    public Object clone() {
	return new TTkFrom(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkFrom(this);
    }
}
