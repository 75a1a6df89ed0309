/*
 * Checked exception with only a message; ErrorRecovery.recover declares it when it reads tokens
 * from the lexer.
 */
package com.dravera.pas.hal.iec1131parsers.var.lexer;

public class LexerException extends Exception {

	public LexerException(String message) {
		super(message);
	}

}
