/*
 * Token carrying text plus start and end positions; the end line equals the start line, the end
 * column is the start plus the length, and apply dispatches it to Analysis's case method for this
 * type.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkExtension extends Token {

    public TTkExtension(final String text) {
	setText(text);
    }

    public TTkExtension(final String text, final int line, final int pos) {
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
     * The constructor recomputes the end values rather than copying them from this instance.
     */
    @Override
    public Object clone() {
	return new TTkExtension(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkExtension(this);
    }
}
