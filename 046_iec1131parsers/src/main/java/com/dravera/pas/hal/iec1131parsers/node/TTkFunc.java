/*
 * Token with text plus start and end coordinates computed in its constructor; clone rebuilds a
 * copy at the same position, and apply invokes the matching Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkFunc extends Token {

    public TTkFunc(final String text) {
	setText(text);
    }

    public TTkFunc(final String text, final int line, final int pos) {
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
	return new TTkFunc(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkFunc(this);
    }
}
