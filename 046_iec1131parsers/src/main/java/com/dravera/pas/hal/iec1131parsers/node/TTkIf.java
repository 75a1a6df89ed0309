/*
 * Single-line token: the end line is the start line and the end column is the start column plus
 * the text length; clone reconstructs it, and apply calls the Analysis case method.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkIf extends Token {

    public TTkIf(final String text) {
	setText(text);
    }

    public TTkIf(final String text, final int line, final int pos) {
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
	// The copy gets its ends from its own constructor, not from this token's stored end values.
	return new TTkIf(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkIf(this);
    }
}
