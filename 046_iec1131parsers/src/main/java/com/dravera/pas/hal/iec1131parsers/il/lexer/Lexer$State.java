package com.dravera.pas.hal.iec1131parsers.il.lexer;

/**
 * States come only from constants such as initial (id 0), since the constructor is private.
 */
public class Lexer$State {
	public static final Lexer$State initial = new Lexer$State(0);

	private int value;

	private Lexer$State(int value) {
		super();
		this.value = value;
	}

	public int id() {
		return value;
	}

}
