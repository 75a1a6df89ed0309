package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;


/**
 * Checker for "while" and "repeat" statements with constant conditions like
 * "while TRUE do" or "repeat ... until FALSE"
 * 
 * Currently the checker does not detect more complex expressions like TRUE AND FALSE.
 */
class ConstantExpressionChecker extends DepthFirstAdapter {

	/**
	 * The loop whose condition is being examined. Errors are added to it or to its statements.
	 */
	private TextNode _loopStatement = null;
	private CodeContainsExitVisitor exitIdenitifier;

	/**
	 * Constructor
	 *
	 * @param listenerChecker
	 *            The owning checker
	 * @param loopStatement
	 *            The while or repeat statement with the constant condition
	 */
	public ConstantExpressionChecker(ConstantConditionInWhileRepeat listenerChecker,
			TextNode loopStatement) {
		exitIdenitifier = new CodeContainsExitVisitor(listenerChecker);
		_loopStatement = loopStatement;
	}

	@Override
	public void caseAConstantExpression(AConstantExpression node) {

		// ignore nested expressions, only a plain constant condition is checked
		if (!(node.parent() instanceof PExpression)) {
			if (node.getConstant() instanceof ABooleanConstant) {

				// A WHILE with TRUE or a REPEAT with FALSE leads to the infinite-loop check; any
				// boolean constant other than the TRUE literal is taken as FALSE.
				if ((((ABooleanConstant) node.getConstant()).getBool() instanceof ATvalueBoolLiteral) == (_loopStatement instanceof AWhileStatement)) {
					/// while true do, always code inside, check if code is in an endless loop
					exitIdenitifier.reset();
					// The whole loop subtree is searched, so any EXIT or RETURN anywhere inside,
					// even in a nested loop, suppresses the warning.
					_loopStatement.apply(exitIdenitifier);
					if (!exitIdenitifier.hasExit()) {
						setErrorInfinite(_loopStatement);
					}

				} else {
					/// while false do --> unreachable code inside
					setConstConditionError();
				}
			}
		}
	}

	private void setConstConditionError() {
		// A REPEAT body gets no unreachable marks, since it always runs at least once.
		if (_loopStatement instanceof AWhileStatement) {
			for (PStatement statement : ((AWhileStatement) _loopStatement).getStatements()) {

				// Each statement of the body gets its own error.
				setErrorUnreachable(statement);
			}
		}
	}

	private void setErrorUnreachable(PStatement statement) {

		TextPosition position = Utilities.createTextPositionFromNode(statement);
		statement.addError(new TextError(ErrorCodes.ST_UNREACHABLE_CODE, position));

	}

	private void setErrorInfinite(TextNode loopNode) {
		// The infinite-loop error is placed on the whole loop statement.
		TextPosition position = Utilities.createTextPositionFromNode(loopNode);
		loopNode.addError(new TextError(ErrorCodes.ST_INFINITE_LOOP, position));

	}
}
