package com.dravera.pas.hal.iec1131parsers.internal.parsers;

import com.dravera.pas.hal.iec1131parsers.type.lexer.Lexer;

import java.io.PushbackReader;

/**
 * Extends the default code generated Lexer
 * 
 *
 */
public class TypesLexer extends Lexer {

	/**
	 * The generated lexer reads from this reader; the no-argument form needs one set before use.
	 */
	public TypesLexer(PushbackReader reader) {
		super(reader);
	}

	/**
	 * Default Constructor, need to set the input reader in order to for parsing 
	 * to be done and avoid {@link NullPointerException}
	 */
	public TypesLexer() {
		// Intentionally Empty
	}
	
}
