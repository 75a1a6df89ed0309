/*
 * Token storing text plus a start line and column; its end column is the start plus the text
 * length on the same line, and apply hands it to the Analysis case for this type.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkIncompleteInputLoc extends Token {

    public TTkIncompleteInputLoc(final String text) {
	setText(text);
    }

    public TTkIncompleteInputLoc(final String text, final int line, final int pos) {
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
     * A text of length 4 at column 3 ends at column 7.
     */
    public void setTokenPosEnd(final String text) {
	setPosEnd(getPos() + text.length());
    }

    @Override
    public Object clone() {
	return new TTkIncompleteInputLoc(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkIncompleteInputLoc(this);
    }
}
