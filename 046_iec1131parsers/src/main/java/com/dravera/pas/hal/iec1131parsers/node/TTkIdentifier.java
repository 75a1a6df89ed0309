/*
 * Token holding arbitrary text and a start position, with the end position derived from the text
 * length on the same line; it clones by reconstruction and visits an Analysis.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkIdentifier extends Token {

    public TTkIdentifier(final String text) {
	setText(text);
    }

    /**
     * Setting the line before setTokenLineEnd and the pos before setTokenPosEnd is required, since
     * both read the already stored start.
     */
    public TTkIdentifier(final String text, final int line, final int pos) {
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
	return new TTkIdentifier(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkIdentifier(this);
    }
}
