/*
 * Token whose text is always ">=", assigned via super.setText; the positioned constructor takes
 * line and column and puts the end two columns further on the same line.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class TTkGreaterThanEquals extends Token {

    public TTkGreaterThanEquals() {
	super.setText(">=");
    }

    public TTkGreaterThanEquals(final int line, final int pos) {
	super.setText(">=");
	setLine(line);
	setPos(pos);
	setLineEnd(line);
	setPos(pos);
	setPosEnd(pos + super.getText().length());
    }

    @Override
    public Object clone() {
	return new TTkGreaterThanEquals(getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkGreaterThanEquals(this);
    }

    /**
     * Rejects every text change with a RuntimeException, keeping the fixed two-character text and
     * its end column consistent.
     */
    @Override
    public void setText(@SuppressWarnings("unused") final String text) {
	throw new RuntimeException("Cannot change TTkGreaterThanEquals text.");
    }
}
