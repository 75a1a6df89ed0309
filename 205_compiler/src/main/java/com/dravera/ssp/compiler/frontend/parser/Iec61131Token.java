package com.dravera.ssp.compiler.frontend.parser;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.TokenSource;
import org.antlr.v4.runtime.WritableToken;

/**
 * The CToken the IEC 61131 lexer (IEC1131Lexer) hands to its parser: a CToken that is also an
 * ANTLR 4 token, so the parse tree's tokens can be cast to CToken by the syntax tree builders.
 * Its column is one-based, as the CToken columns of the syntax tree's source locations are.
 */
public class Iec61131Token extends CToken implements WritableToken {

	private final TokenSource tokenSource;
	private final CharStream inputStream;
	private int channel = DEFAULT_CHANNEL;
	private int tokenIndex = -1;
	private int startIndex;
	private int stopIndex;

	public Iec61131Token(TokenSource tokenSource, CharStream inputStream, int type, String text, String fileName) {
		super(type, text, fileName);
		this.tokenSource = tokenSource;
		this.inputStream = inputStream;
	}

	@Override
	public int getCharPositionInLine() {
		return getColumn() - 1;
	}

	@Override
	public void setCharPositionInLine(int pos) {
		setColumn(pos + 1);
	}

	@Override
	public int getChannel() {
		return channel;
	}

	@Override
	public void setChannel(int channel) {
		this.channel = channel;
	}

	@Override
	public int getTokenIndex() {
		return tokenIndex;
	}

	@Override
	public void setTokenIndex(int index) {
		tokenIndex = index;
		setIndex(index);
	}

	@Override
	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	@Override
	public int getStopIndex() {
		return stopIndex;
	}

	public void setStopIndex(int stopIndex) {
		this.stopIndex = stopIndex;
	}

	@Override
	public TokenSource getTokenSource() {
		return tokenSource;
	}

	@Override
	public CharStream getInputStream() {
		return inputStream;
	}
}
