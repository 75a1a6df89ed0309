/*
 * Token whose text is fixed to "=" at construction; positions come from the caller, and the end
 * column is always the start column plus one.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkEquals extends Token {
    public TTkEquals() {
	super.setText("=");
    }

    public TTkEquals(final int line, final int pos) {
	super.setText("=");
	setLine(line);
	setPos(pos);
	setLineEnd(line);
	setPos(pos);
	setPosEnd(pos + super.getText().length());
    }

    @Override
    public Object clone() {
	return new TTkEquals(getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkEquals(this);
    }

    /**
     * Any later change of text throws, which is why both constructors call super.setText instead.
     */
    @Override
    public void setText(@SuppressWarnings("unused") final String text) {
	throw new RuntimeException("Cannot change TTkEquals text.");
    }
}
