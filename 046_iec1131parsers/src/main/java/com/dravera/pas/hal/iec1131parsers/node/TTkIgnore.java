/*
 * Keeps token text with a start line and column, and derives same-line end values from them;
 * copies are built through the positioned constructor, and apply dispatches to Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkIgnore extends Token {

    public TTkIgnore(final String text) {
	setText(text);
    }

    public TTkIgnore(final String text, final int line, final int pos) {
	setText(text);
	setLine(line);
	setTokenLineEnd(text);
	setPos(pos);
	setTokenPosEnd(text);
    }

    /**
     * Even multi-line text keeps the end on the start line, because the text is not inspected.
     */
    public void setTokenLineEnd(@SuppressWarnings("unused") final String text) {
	setLineEnd(getLine());
    }

    public void setTokenPosEnd(final String text) {
	setPosEnd(getPos() + text.length());
    }

    @Override
    public Object clone() {
	return new TTkIgnore(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkIgnore(this);
    }
}
