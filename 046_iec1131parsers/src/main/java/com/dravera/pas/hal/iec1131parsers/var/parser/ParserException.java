/*
 * Checked exception that keeps, beside its message, the token it concerns; getToken hands that
 * same token back.
 */
package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.Token;

public class ParserException extends Exception {

	Token token;

	public ParserException(Token token, String message) {
		super(message);
		this.token = token;
	}

	public Token getToken() {
		return token;
	}

}
