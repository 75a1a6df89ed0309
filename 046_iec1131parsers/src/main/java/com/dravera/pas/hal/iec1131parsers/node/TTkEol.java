package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("nls")
public final class TTkEol extends Token {

    private final static Pattern lineBreakPattern = Pattern.compile("\\R");

    public TTkEol(final String text) {
	super.setText(text);
    }

    public TTkEol(final String text, final int line, final int pos) {
	super.setText(text);
	setLine(line);
	setTokenLineEnd(text);
	setPos(pos);
	setTokenPosEnd(text);
    }

    /**
     * Count the number of line breaks in the Token, and set the LineEnd
     * accordingly.
     */
    public void setTokenLineEnd(final String text) {
	// \R counts "\r\n" as one break, so two breaks starting on line 3 end on line 5.
	int count = 0;
	final Matcher matcher = lineBreakPattern.matcher(text);
	while (matcher.find()) {
	    count++;
	}
	setLineEnd(getLine() + count);
    }

    public void setTokenPosEnd(final String text) {
	// The line breaks are found in the text itself, with the same pattern as setTokenLineEnd.
	final Matcher matcher = lineBreakPattern.matcher(text);
	int lastBreakEnd = -1;
	while (matcher.find()) {
	    lastBreakEnd = matcher.end();
	}
	if (lastBreakEnd == -1) {
	    setPosEnd(getPos() + text.length());
	} else {
	    // After a line break the column restarts at 1: "a\nb" gives 3 - 2 + 1 = 2, behind the b.
	    setPosEnd(text.length() - lastBreakEnd + 1);
	}
    }

    @Override
    public Object clone() {
	return new TTkEol(getText(), getLine(), getPos());
    }

    @Override
    public void apply(final Switch sw) {
	((Analysis) sw).caseTTkEol(this);
    }
}
