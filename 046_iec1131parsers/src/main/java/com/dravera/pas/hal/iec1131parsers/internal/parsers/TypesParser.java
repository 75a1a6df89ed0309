package com.dravera.pas.hal.iec1131parsers.internal.parsers;

import com.dravera.pas.hal.iec1131parsers.internal.extensions.CommentAndPragmaPostProcessor;
import com.dravera.pas.hal.iec1131parsers.internal.extensions.LiteralsPostProcessor;
import com.dravera.pas.hal.iec1131parsers.internal.extensions.PositionPostProcessor;
import com.dravera.pas.hal.iec1131parsers.internal.extensions.SyntaxErrorPostProcessor;
import com.dravera.pas.hal.iec1131parsers.internal.extensions.UnrecElemPostProcessor;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.type.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.type.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.type.parser.Parser;
import com.dravera.pas.hal.iec1131parsers.type.parser.ParserException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.io.PushbackReader;

/**
 * Extends the default code generated Parser. <br>All PostProcessors
 * should be applied in #parse method in same order
 * designated for that language
 * 
 *
 */
public class TypesParser extends Parser {

	/**
	 * The caller's lexer is used as given; parse(PushbackReader) later only swaps its reader.
	 */
	public TypesParser(Lexer lexer) {
		super(lexer);
	}

	/**
	 * Default Constructor, need to set the lexer and input reader in order for 
	 * parsing to be done and avoid {@link NullPointerException}
	 */
	public TypesParser() {
		// The base generated Lexer is created here, not TypesLexer, and it has no reader yet.
		super.setLexer(new Lexer());
	}

	/**
	 * This parse method has to be used to avoid {@link NullPointerException}<br>
	 * Assumes the lexer is already set with this parser, only sets the reader
	 * with this parser and calls the {@link #parse()}
	 * 
	 * @param reader
	 *            Input pushback reader
	 * @return Tree Node representing the parsed AST
	 */
	public Start parse(PushbackReader reader) {
		super.setReader(reader);
		return parse();
	}

	/**
	 * All PostProcesors should be applied in this method
	 */
	@Override
	public Start parse() {
		// Stays null when a caught exception occurs, so callers receive null rather than an
		// exception.
		Start start = null;
		try {
			// If this throws, no post-processing pass runs.
			start = super.parse();
			// The passes run in this order on one tree. There is no expression pass here, unlike
			// IL, LD and ST.
			start.apply(new PositionPostProcessor());
			start.apply(new UnrecElemPostProcessor(ParserType.TYPE));
			start.apply(new SyntaxErrorPostProcessor());
			start.apply(new CommentAndPragmaPostProcessor(ParserType.TYPE));
			start.apply(new LiteralsPostProcessor());
		} catch (ParserException e) {
			// Each failure is reported twice, to the logger and to stderr.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (LexerException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		return start;
	}
}
