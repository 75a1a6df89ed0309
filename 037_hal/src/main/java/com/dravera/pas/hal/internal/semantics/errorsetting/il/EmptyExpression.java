/*
 * Reports parenthesised IL expressions that contain no operations, with an IL_EMPTY_EXPRESSION
 * error at the expression. The walk enters only expressions that are non-empty, so nothing inside
 * an empty one is visited. Types, global declarations, variable sections, statement bodies and LD
 * diagrams are skipped entirely.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * Creates an error message for all empty expressions in il
 * Empty means no operation statements inside the expression
 */
public class EmptyExpression extends ErrorSetter {

	public EmptyExpression(AstController astCtrler) {
		super(astCtrler);
	}
	
	/**
	 * An operation with a null expression gets no error and is not descended into.
	 */
	@Override
	public void caseAIlExpressionIlOperation(AIlExpressionIlOperation node) {
		if (node.getIlExpression() != null) {
			if (checkExpression(node.getIlExpression())) {
				//descend only into non-empty expressions
				super.caseAIlExpressionIlOperation(node);
			}
		}
	}
	
	/**
	 * Returns false and reports the expression when its operation list is missing, null or has
	 * zero entries. For example, an expression with no operations inside its parentheses is
	 * reported. The first operand is expected to have been set to null by earlier post processing.
	 * If it is still set, a RuntimeException is thrown and the whole pass stops.
	 */
	private boolean checkExpression(PIlExpression expression) {
		if (expression.getFirstOp() != null) {
			throw new RuntimeException("FirstOp should have been changed to null during post processing");
		}
		if (expression.getIlOperationList() == null ||
			expression.getIlOperationList().getIlOperation() == null ||
			expression.getIlOperationList().getIlOperation().size() == 0) {
			createError(expression);
			return false;
		}
		return true;
	}
	
	/**
	 * The error has an empty parameter list, and its position covers the expression node.
	 */
	private void createError(TextNode node) {
		ArrayList<String> parameter = new ArrayList<String>();
		TextPosition pos = Utilities.createTextPositionFromNode(node);
		TextError error = new TextError(ErrorCodes.IL_EMPTY_EXPRESSION, parameter, pos);
		node.addError(error);
	}
	
	@Override
	public void caseATypesElem(ATypesElem node) {
        /*
         * skip recursion
         */
	}

	
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        /*
         * skip recursion
         */
	}

	
	@Override
	public void caseAVarSection(AVarSection node) {
        /*
         * skip recursion
         */
	}

	
	@Override
	public void caseAStatementsBody(AStatementsBody node) {
        /*
         * skip recursion
         */
	}
	
	@Override
	public void caseALDDiagramBody(ALDDiagramBody node){
		/*
		 * don't do anything in LD
		 */
	}
}
