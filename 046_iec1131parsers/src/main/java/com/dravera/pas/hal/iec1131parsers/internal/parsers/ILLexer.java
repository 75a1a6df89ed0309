package com.dravera.pas.hal.iec1131parsers.internal.parsers;

import com.dravera.pas.hal.iec1131parsers.il.lexer.Lexer;

import java.io.PushbackReader;

/**
 * Extends the default code generated Lexer
 * 
 *
 */
public class ILLexer extends Lexer {

	/**
	 * The generated lexer reads from this reader right away; the no-argument form needs a reader
	 * set before use.
	 */
	public ILLexer(PushbackReader reader) {
		super(reader);
	}

	/**
	 * Default Constructor, need to set the input reader in order to for parsing 
	 * to be done and avoid {@link NullPointerException}
	 */
	public ILLexer() {
		// Intentionally Empty
	}
	
}
