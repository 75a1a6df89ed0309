package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ExitStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;

/**
 * Checks the loops of ST code: EXIT leaves the innermost FOR, WHILE or REPEAT loop, so an EXIT
 * outside every loop is reported (the code generator would emit nothing for it).
 */
public class LoopCheckVisitor extends StateControlledVisitor {

	private int loopDepth = 0;

	@Override
	public void actOnForStatementBegin(ForStatement statement) {
		loopDepth++;
	}

	@Override
	public void actOnForStatementEnd(ForStatement statement) {
		loopDepth--;
	}

	@Override
	public void actOnWhileStatementBegin(WhileStatement statement) {
		loopDepth++;
	}

	@Override
	public void actOnWhileStatementEnd(WhileStatement statement) {
		loopDepth--;
	}

	@Override
	public void actOnRepeatStatementBegin(RepeatStatement statement) {
		loopDepth++;
	}

	@Override
	public void actOnRepeatStatementEnd(RepeatStatement statement) {
		loopDepth--;
	}

	@Override
	public void actOnExitStatementBegin(ExitStatement statement) {
		if (loopDepth == 0) {
			reportProblem(statement, EProblemType.SYNTAX_ERROR, "EXIT is only allowed inside a FOR, WHILE or REPEAT loop.");
		}
	}
}
