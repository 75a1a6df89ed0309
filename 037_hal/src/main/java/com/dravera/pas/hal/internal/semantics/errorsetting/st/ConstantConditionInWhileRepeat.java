package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * This checker detect constant conditions, these are boolean TRUE/FALSE values
 * used as the "condition" in "while-" or "repeat-statements"
 * 
 */
public class ConstantConditionInWhileRepeat extends ErrorSetter {

	/**
	 * Constructor of the checker
	 * 
	 * @param astCtrler
	 *            The AstController
	 */
	public ConstantConditionInWhileRepeat(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseAWhileStatement(AWhileStatement node) {
		// Inherited handling runs first, and then the condition of this loop is checked.
		super.caseAWhileStatement(node);
		// A loop without a condition expression is skipped.
		if (node.getExpression() != null) {
			checkLoopCondition(node, node.getExpression());
		}
	}

	@Override
	public void caseARepeatStatement(ARepeatStatement node) {
		super.caseARepeatStatement(node);
		if (node.getExpression() != null) {
			checkLoopCondition(node, node.getExpression());
		}
	}

	/**
	 * Create a special visitor to check the loop condition to be constant. The
	 * condition which may be just a bool constant or a constant expression.
	 * 
	 * @param statement
	 *            The surrounding statement (while or repeat statement)
	 * @param conditionExpression
	 *            The expression with the condition
	 */
	private void checkLoopCondition(TextNode statement, PExpression conditionExpression) {

		// A new checker is created per loop so that errors are attached to this statement.
		ConstantExpressionChecker analyser = new ConstantExpressionChecker(this, statement);
		conditionExpression.apply(analyser);
	}

	// do not analyse variable and type sections, IL and LD bodies
	public void caseAIlInstructionsBody(AIlInstructionsBody node) {
	}

	/**
	 * These empty bodies stop the traversal, so loops are only checked in ST code.
	 */
	public void caseAVarSection(AVarSection node) {
	}

	public void caseAGlobalVarSection(AGlobalVarSection node) {
	}

	public void caseATypeSection(ATypeSection node) {
	}

	public void caseALDDiagramBody(ALDDiagramBody node) {
	}
}
