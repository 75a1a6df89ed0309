/*
 * Walks a loop statement depth first and hands each nested statement list to the shared checker,
 * which flags every statement that follows an EXIT or RETURN in that list. Loop bodies, IF, ELSIF
 * and ELSE branches, CASE elements and the CASE ELSE branch are all passed on. Each override calls
 * super before checking its own list, so lists deeper in the nesting are checked before the list
 * that encloses them.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACaseElement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.AElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AIfPart;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;

import java.util.LinkedList;

class CodeAfterExitVisitor extends DepthFirstAdapter {
	/**
	 * Receives every list. Its single-argument findStatementsAfterExitOrReturn uses EXIT mode,
	 * where either EXIT or RETURN makes the following statements unreachable.
	 */
	final STUnreachableCodeChecker checker;
	
	CodeAfterExitVisitor(STUnreachableCodeChecker checker){
		this.checker = checker;
	}
	
	@Override
	public void caseAWhileStatement(AWhileStatement theWhileStatement) {
		super.caseAWhileStatement(theWhileStatement);
		LinkedList<PStatement> statementsList = theWhileStatement.getStatements();
		checker.findStatementsAfterExitOrReturn(statementsList);
	}

	@Override
	public void caseARepeatStatement(ARepeatStatement theRepeatStatement) {
		super.caseARepeatStatement(theRepeatStatement);
		LinkedList<PStatement> statementsList = theRepeatStatement.getStatements();
		checker.findStatementsAfterExitOrReturn(statementsList);
	}

	@Override
	public void caseAForStatement(AForStatement theForStatement) {
		super.caseAForStatement(theForStatement);
		LinkedList<PStatement> statementsList = theForStatement.getStatements();
		checker.findStatementsAfterExitOrReturn(statementsList);
	}
	
	@Override
	public void caseACaseStatement(ACaseStatement theCaseStatement) {
		super.caseACaseStatement(theCaseStatement);
		// The CASE node's own list is its ELSE branch, which can be null; the checker ignores a
		// null list. Element branches arrive through caseACaseElement.
		LinkedList<PStatement> statementsList = theCaseStatement.getElsePart();
		checker.findStatementsAfterExitOrReturn(statementsList);
	}
	
	@Override
	public void caseACaseElement(ACaseElement theCaseElement) {
		super.caseACaseElement(theCaseElement);
		LinkedList<PStatement> statementsList = theCaseElement.getStatements();
		checker.findStatementsAfterExitOrReturn(statementsList);
	}

	@Override
	public void caseAIfStatement(AIfStatement theIfStatement) {
		super.caseAIfStatement(theIfStatement);
		// Only the ELSE branch is taken here; the IF and ELSIF branches come through caseAIfPart
		// and caseAElsifPart.
		LinkedList<PStatement> statementsList = theIfStatement.getElseStatements();
		checker.findStatementsAfterExitOrReturn(statementsList);
	}
	
	@Override
	public void caseAElsifPart(AElsifPart theElsifPart) {
		super.caseAElsifPart(theElsifPart);
		LinkedList<PStatement> statementsList = theElsifPart.getStatements();
		checker.findStatementsAfterExitOrReturn(statementsList);
	}
	
	@Override
	public void caseAIfPart(AIfPart theIfPart) {
		super.caseAIfPart(theIfPart);
		LinkedList<PStatement> statementsList = theIfPart.getStatements();
		checker.findStatementsAfterExitOrReturn(statementsList);
	}
	
}
