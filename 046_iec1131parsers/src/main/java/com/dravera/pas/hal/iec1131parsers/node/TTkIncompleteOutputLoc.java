/*
 * Token with text, a start position and a computed end position on the start line; clone rebuilds
 * it from text, line and column, and apply forwards it to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkIncompleteOutputLoc extends Token {

    public TTkIncompleteOutputLoc(final String text) {
	setText(text);
    }

    /**
     * Both end helpers depend on the start values, so their calls must follow setLine and setPos.
     */
    public TTkIncompleteOutputLoc(final String text, final int line, final int pos) {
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
	return new TTkIncompleteOutputLoc(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkIncompleteOutputLoc(this);
    }
}
