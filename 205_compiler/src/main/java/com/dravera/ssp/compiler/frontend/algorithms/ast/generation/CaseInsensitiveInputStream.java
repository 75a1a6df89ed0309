package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.IntStream;

/**
 * The source text as the IEC 61131 lexer reads it: IEC 61131-3 keywords and names are not case
 * sensitive, so the lexer sees every character in upper case, while token texts keep the source
 * spelling.
 */
public class CaseInsensitiveInputStream extends ANTLRInputStream {

	public CaseInsensitiveInputStream(String input) {
		super(input);
	}

	@Override
	public int LA(int i) {
		int c = super.LA(i);
		if (c == 0 || c == IntStream.EOF) {
			return c;
		}
		return Character.toUpperCase(c);
	}
}
