package com.dravera.pas.hal.iec1131parsers.il.lexer;

import com.dravera.pas.hal.iec1131parsers.node.Token;

/**
 * Snapshot of lexer progress; a new mark starts in the initial state with no text.
 */
public class Lexer$Mark {

	protected Lexer$State state;
	int position;
	int line;
	boolean accepted;
	boolean eof;
	Token token;
	StringBuffer text;
	int count;
	final Lexer lexer;

	public Lexer$Mark(Lexer lexer) {
		this.lexer = lexer;
		state = Lexer$State.initial;
		text = null;
	}

}
