package com.dravera.ssp.compiler.frontend.parser;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenFactory;
import org.antlr.v4.runtime.TokenSource;
import org.antlr.v4.runtime.misc.Interval;
import org.antlr.v4.runtime.misc.Pair;

/**
 * Creates the CTokens of one document: each token carries the document name, the text as
 * written (the lexer itself sees upper-case characters) and whether the lexer found it between
 * the channel-A-only pragmas. The lines of a POU body are counted on
 * from the end of its declaration part (setConfigLineEnd), so body tokens carry their line in the
 * whole POU document.
 */
public class CTokenFactory implements TokenFactory<Iec61131Token> {

	private final CharStream input;
	private final String fileName;
	private Lexer lexer;
	private int configLineEnd = 0;

	public CTokenFactory(CharStream input, String fileName) {
		this.input = input;
		this.fileName = fileName;
	}

	public void setLexer(Lexer lexer) {
		this.lexer = lexer;
	}

	/**
	 * @param configLineEnd the last line of the declaration part the parsed text follows
	 */
	public void setConfigLineEnd(int configLineEnd) {
		this.configLineEnd = configLineEnd;
	}

	@Override
	public Iec61131Token create(Pair<TokenSource, CharStream> source, int type, String text, int channel, int start,
			int stop, int line, int charPositionInLine) {
		CharStream stream = source.b != null ? source.b : input;
		if (text == null && stream != null && start >= 0 && stop < stream.size()) {
			text = type == Token.EOF ? "<EOF>" : stream.getText(Interval.of(start, stop));
		}
		TokenSource tokenSource = source.a != null ? source.a : lexer;
		Iec61131Token token = new Iec61131Token(tokenSource, stream, type, text, fileName);
		token.setChannel(channel);
		token.setStartIndex(start);
		token.setStopIndex(stop);
		// tokens the parser makes up in error recovery (no start index) copy a line already counted on
		token.setLine(start >= 0 ? line + configLineEnd : line);
		token.setCharPositionInLine(charPositionInLine);
		if (lexer instanceof IEC1131Lexer && ((IEC1131Lexer) lexer).isChannelAonly()) {
			token.channelAonly = true;
		}
		return token;
	}

	@Override
	public Iec61131Token create(int type, String text) {
		Iec61131Token token = new Iec61131Token(lexer, input, type, text, fileName);
		token.setLine(configLineEnd);
		return token;
	}
}
