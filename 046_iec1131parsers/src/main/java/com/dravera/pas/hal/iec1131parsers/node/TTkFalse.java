/*
 * Single-line token positioned by line and column; the end column equals the start column plus the
 * text length, and apply casts the visitor to Analysis, so any other Switch fails with
 * ClassCastException.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkFalse extends Token {

    public TTkFalse(final String text) {
	setText(text);
    }

    /**
     * Order matters: getLine and getPos feed the end helpers called right after each setter.
     */
    public TTkFalse(final String text, final int line, final int pos) {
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

    @Override
    public Object clone() {
	return new TTkFalse(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkFalse(this);
    }
}
