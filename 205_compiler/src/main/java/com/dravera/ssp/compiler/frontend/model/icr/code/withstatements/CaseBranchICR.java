/*
 * Represents one branch of a case statement and renders it as an if, else if or else block whose
 * body is its statement list. The builder marks the first branch with setFirstElement and the
 * default branch with setElseBranch. For other branches the condition comes from the first added
 * operand. Rendering needs a statement list, which is created on the first addStatement or
 * addStatementList call.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.withstatements;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.LinkedList;
import java.util.List;

public class CaseBranchICR extends AICRNode implements IICRWithOperand, IICRWithStatements {

	private StatementListICR statementList;

	private InternalVariableICR conditionVar;

	private List<IICROperand> operands;

	private boolean elseBranch;

	private boolean firstElement;

	@Override
	public String toString(int indent) {

		StringBuilder code = new StringBuilder();

		code.append(IcrUtil.indent(indent));

		// An else branch ignores its operands. Other branches print only operands.get(0), so at
		// least one operand must be present, and any further ones are not written.
		if (elseBranch) {
			code.append("else\n");
		} else {
			code.append(firstElement ? "if(" : "else if(");
			code.append(operands.get(0));
			code.append(")\n");
		}

		code.append(IcrUtil.indent(indent)).append("{\n");
		code.append(statementList.toString(indent + 3));
		code.append(IcrUtil.indent(indent)).append("}\n");

		return code.toString();
	}

	@Override
	public void addStatement(IICRStatement statement) {
		if (this.statementList == null) {
			this.statementList = new StatementListICR();
		}
		this.statementList.addStatement(statement);
	}

	@Override
	public void addStatementList(StatementListICR statementList) {
		if (this.statementList == null) {
			this.statementList = new StatementListICR();
		}

		this.statementList.addStatementList(statementList);
	}

	public InternalVariableICR getConditionVar() {
		return conditionVar;
	}

	public void setConditionVar(InternalVariableICR conditionVar) {
		this.conditionVar = conditionVar;
	}

	@Override
	public void addOperand(IICROperand operand) {
		if (operands == null) {
			operands = new LinkedList<>();
		}

		operands.add(operand);
	}

	/**
	 * Creates an empty list when none exists, so callers never get null. The returned list is the
	 * live one, and changes to it affect what toString prints.
	 */
	public List<IICROperand> getOperands() {
		if (operands == null) {
			operands = new LinkedList<>();
		}

		return operands;
	}

	/**
	 * Drops the list instead of emptying it; the next addOperand or getOperands call starts a
	 * fresh one.
	 */
	public void clearOperands() {
		operands = null;
	}

	public void setElseBranch(boolean elseBranch) {
		this.elseBranch = elseBranch;
	}

	public void setFirstElement(boolean firstElement) {
		this.firstElement = firstElement;
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseCaseBranchICR(this);
	}

	@Override
	public StatementListICR getStatementList() {
		return this.statementList;
	}

	public boolean isElseBranch() {
		return elseBranch;
	}

}
