/*
 * Reports each syntax error in two ways: through ANTLR's default reporting, and as a Problem
 * appended to the parser passed to the constructor, which is the only state kept. Each of the
 * three hooks returns early while the parser is already recovering, so only the first error of a
 * run becomes a problem, and addProblem builds every problem the same way.
 */
package com.dravera.ssp.compiler.frontend.parser;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

import org.antlr.v4.runtime.DefaultErrorStrategy;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Token;

/**
 * The error strategy of the second, error-reporting parse: every syntax error the parser reports
 * also becomes a PARSE_ERROR problem in the parser's error list (IEC61131Parser.getErrors), with
 * the location of the offending token. Recovery is ANTLR's default.
 */
public class InternalErrorStrategy extends DefaultErrorStrategy {

	private final IEC61131Parser parser;

	public InternalErrorStrategy(IEC61131Parser parser) {
		this.parser = parser;
	}

	@Override
	public void reportError(Parser recognizer, RecognitionException e) {
		// Tested here as well as inside super, because super's early return would not stop the
		// addProblem call below.
		if (inErrorRecoveryMode(recognizer)) {
			return;
		}
		super.reportError(recognizer, e);
		// Some recognition exceptions carry no offending token or no message; the current token
		// and the exception's simple class name are used instead.
		addProblem(e.getOffendingToken() != null ? e.getOffendingToken() : recognizer.getCurrentToken(),
				e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName());
	}

	@Override
	protected void reportUnwantedToken(Parser recognizer) {
		if (inErrorRecoveryMode(recognizer)) {
			return;
		}
		super.reportUnwantedToken(recognizer);
		Token t = recognizer.getCurrentToken();
		addProblem(t, "extraneous input " + getTokenErrorDisplay(t) + " expecting "
				+ getExpectedTokens(recognizer).toString(recognizer.getVocabulary()));
	}

	@Override
	protected void reportMissingToken(Parser recognizer) {
		if (inErrorRecoveryMode(recognizer)) {
			return;
		}
		super.reportMissingToken(recognizer);
		Token t = recognizer.getCurrentToken();
		// Gives text such as missing ';' at 'x', the same wording as ANTLR's own report.
		addProblem(t, "missing " + getExpectedTokens(recognizer).toString(recognizer.getVocabulary()) + " at "
				+ getTokenErrorDisplay(t));
	}

	private void addProblem(Token token, String message) {
		Problem problem = new Problem();
		problem.setProblemType(EProblemType.PARSE_ERROR);
		String errorText = message;
		if (token instanceof CToken) {
			CToken cToken = (CToken) token;
			SourceLocation location = new SourceLocation();
			location.setTokenCoordinates(cToken);
			problem.setLocation(location);
			errorText = String.format("[Error] line %d:%d %s", cToken.getLine(), cToken.getColumn(), message);
			if (cToken.getFileName() != null) {
				errorText = cToken.getFileName() + ": " + errorText;
			}
		}
		problem.setErrorText(errorText);
		parser.addError(problem);
	}
}
