/*
 * Token for arbitrary text with a start line and column; the end line equals the start and the end
 * column equals the start plus the length, and apply forwards it to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkGt extends Token {

    public TTkGt(final String text) {
	setText(text);
    }

    public TTkGt(final String text, final int line, final int pos) {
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
     * The text argument, not getText, sets the width, so the constructor passes the same text it
     * just stored.
     */
    public void setTokenPosEnd(final String text) {
	setPosEnd(getPos() + text.length());
    }

    @Override
    public Object clone() {
	return new TTkGt(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkGt(this);
    }
}
