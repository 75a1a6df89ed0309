/*
 * Token fixed to the text ">", set through super.setText so the throwing override is bypassed; its
 * end column is always the start column plus one.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkGreaterThan extends Token {
    public TTkGreaterThan() {
	super.setText(">");
    }

    public TTkGreaterThan(final int line, final int pos) {
	super.setText(">");
	setLine(line);
	setPos(pos);
	setLineEnd(line);
	setPos(pos);
	setPosEnd(pos + super.getText().length());
    }

    @Override
    public Object clone() {
	return new TTkGreaterThan(getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkGreaterThan(this);
    }

    @Override
    public void setText(@SuppressWarnings("unused") final String text) {
	throw new RuntimeException("Cannot change TTkGreaterThan text.");
    }
}
