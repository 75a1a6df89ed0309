/*
 * Positioned token confined to a single line, with clone and visitor dispatch to Analysis; the end
 * column is measured from the text's character count.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkExit extends Token {

    public TTkExit(final String text) {
	setText(text);
    }

    /**
     * Unlike the text-only constructor, this one also fills the line, the column and their end
     * values.
     */
    public TTkExit(final String text, final int line, final int pos) {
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
	return new TTkExit(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkExit(this);
    }
}
