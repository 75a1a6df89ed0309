package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 
 * This class handles the unreachable code warning. So far we handle only one case in which the unreachable code is some code
 * after an ST EXIT or RETURN statement, in a while, if, for,.... A warning is reported for every non-null statement after
 * these keywords. Further analysis would be needed to handle more complex cases in this rule.
 *
 */
public class STUnreachableCodeChecker extends ErrorSetter {

	public STUnreachableCodeChecker(AstController theAstCtrler) {
		super(theAstCtrler);
	}

	@Override
	public void caseAWhileStatement(AWhileStatement theWhileStatement) {
		// Loops are handed to CodeAfterExitVisitor, which walks the loop and everything nested in
		// it; this checker does not descend into the loop itself.
		theWhileStatement.apply(new CodeAfterExitVisitor(this));
	}

	@Override
	public void caseARepeatStatement(ARepeatStatement theRepeatStatement) {
		theRepeatStatement.apply(new CodeAfterExitVisitor(this));
	}

	@Override
	public void caseAForStatement(AForStatement theForStatement) {
		theForStatement.apply(new CodeAfterExitVisitor(this));
	}

	@Override
	public void caseAStatementsBody(AStatementsBody theStatementsBody) {
		super.caseAStatementsBody(theStatementsBody);
		// At body level only RETURN makes the following statements unreachable.
		findStatementsAfterExitOrReturn(theStatementsBody.getStatements(), ExitOrReturn.RETURN);
	}

	final void findStatementsAfterExitOrReturn(
			LinkedList<PStatement> theStatementList) {
		// Nested statement lists use EXIT mode, where both EXIT and RETURN mark the rest
		// unreachable.
		findStatementsAfterExitOrReturn(theStatementList, ExitOrReturn.EXIT);
	}

	private void findStatementsAfterExitOrReturn(
			LinkedList<PStatement> theStatementList, 
			ExitOrReturn theExitOrReturn) {

		// A null list is skipped.
		if(theStatementList != null){
			Iterator<PStatement> elementsIterator = theStatementList.iterator(); 
			Boolean foundNonNullStatement = false; 
			while (elementsIterator.hasNext()) {
				PStatement element = elementsIterator.next();
				// The flag is read before it is set, so the EXIT or RETURN itself is not reported,
				// but every later statement is. Example: [A, EXIT, B, C] in EXIT mode flags B and
				// C.
				if(foundNonNullStatement){
					createError(element);
				}
				if (element instanceof AReturnStatement)
					foundNonNullStatement = true; 
				else if (!theExitOrReturn.equals(ExitOrReturn.RETURN) && element instanceof AExitStatement){
					foundNonNullStatement = true; 
				}
			}
		}
	}


	/**
	 * ST_UNREACHABLE_CODE carries no parameters, only the node's position.
	 */
	public void createError(TextNode node) {
		ArrayList<String> params = new ArrayList<String>();
		TextPosition contextPos = Utilities.createTextPositionFromNode(node);
		TextError theware = new TextError(ErrorCodes.ST_UNREACHABLE_CODE, params, contextPos);
		node.addError(theware);
	}

	/**
	 * overridden to do nothing
	 */
	public void caseAUnrecognisedVarSection(
			AUnrecognisedVarSection theUnrecognisedVarSection) {
		//intentionally do nothing for performance reasons
	}
	/**
	 * overridden to do nothing
	 */
	public void caseAUnrecognisedTypeSection(
			AUnrecognisedTypeSection theUnrecognisedTypeSection) {
		//intentionally do nothing for performance reasons
	}
	/**
	 * overridden to do nothing
	 */
	public void caseAGlobalVarSection(AGlobalVarSection theGlobalVarSection) {
		//intentionally do nothing for performance reasons
	}
	/**
	 * overridden to do nothing
	 */
	public void caseAVarSection(AVarSection theVarSection) {
		//intentionally do nothing for performance reasons
	}

	/**
	 * overridden to do nothing
	 */
	public void caseATypeSection(ATypeSection theTypeSection) {
		//intentionally do nothing for performance reasons
	}
	/**
	 * overridden to do nothing
	 */
	public void caseAIlInstructionsBody(AIlInstructionsBody theIlInstructionsBody) {
		//intentionally do nothing for performance reasons
	}
	/**
	 * overridden to do nothing
	 */
	public void caseALDDiagramBody(ALDDiagramBody theLDDiagramBody) {
		//intentionally do nothing for performance reasons
	}
	
}
