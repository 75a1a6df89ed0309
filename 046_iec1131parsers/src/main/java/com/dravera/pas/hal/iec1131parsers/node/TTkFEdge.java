/*
 * Text token with start and end coordinates, where the end stays on the start line; copies are
 * built from text, line and column, and apply calls back into an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkFEdge extends Token {

    public TTkFEdge(final String text) {
	setText(text);
    }

    public TTkFEdge(final String text, final int line, final int pos) {
	setText(text);
	setLine(line);
	setTokenLineEnd(text);
	setPos(pos);
	setTokenPosEnd(text);
    }

    /**
     * The text argument is ignored, so the end line is the start line whatever the text contains.
     */
    public void setTokenLineEnd(@SuppressWarnings("unused") final String text) {
	setLineEnd(getLine());
    }

    public void setTokenPosEnd(final String text) {
	setPosEnd(getPos() + text.length());
    }

    @Override
    public Object clone() {
	return new TTkFEdge(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkFEdge(this);
    }
}
