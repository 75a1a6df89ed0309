package com.dravera.pas.hal.iec1131parsers.internal.parsers;

import com.dravera.pas.hal.iec1131parsers.ld.lexer.Lexer;

import java.io.PushbackReader;

/**
 * Extends the default code generated Lexer
 * 
 *
 */
public class LDLexer extends Lexer {

	/**
	 * The generated lexer reads from this reader; the no-argument form needs one set before use.
	 */
	public LDLexer(PushbackReader reader) {
		super(reader);
	}
	
	/**
	 * Default Constructor, need to set the input reader in order to for parsing 
	 * to be done and avoid {@link NullPointerException}
	 */	
	public LDLexer() {
		//Intentional Blank
	}
}
