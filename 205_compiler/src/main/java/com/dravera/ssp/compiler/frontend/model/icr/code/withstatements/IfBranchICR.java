/*
 * Represents one branch of an if chain and renders it as an if, else if or else block around its
 * statement list. A branch with a condition prints if when marked first and else if otherwise. A
 * branch without a condition prints else. The statements that compute the condition are held
 * separately in conditionCalculation, which toString does not print.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.withstatements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.AccumulatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.IntegerLiteralICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.InternalVariableICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.VariableReferenceICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class IfBranchICR extends AICRNode implements IICRWithOperand, IICRWithStatements {

	private StatementListICR statementList;
	private StatementListICR conditionCalculation;
	private boolean first = false;
	private IICROperand condition;

	@Override
	public String toString(int indent) {
		StringBuilder code = new StringBuilder();

		code.append(IcrUtil.indent(indent));
		if (condition != null) {
			code.append(first ? "if" : "else if");

			// Literals, variable references, internal variables and the accumulator are wrapped in
			// parentheses. Any other operand is written exactly as its toString prints it, with no
			// parentheses added.
			if ((condition instanceof IntegerLiteralICR) || (condition instanceof VariableReferenceICR)
					|| (condition instanceof InternalVariableICR) || (condition instanceof AccumulatorICR)) {
				code.append("(").append(condition.toString()).append(")");
			} else {
				code.append(condition.toString());
			}
			code.append("\n");
		} else {
			code.append("else\n");
		}
		code.append(IcrUtil.indent(indent)).append("{\n");
		// The statement list must exist here. It is created by addStatement, addStatementList or
		// ignoreCodeNumber.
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

	/**
	 * Accepts a single operand as the condition, and a second one throws
	 * InternalCompilerException. setCondition replaces the condition without that check.
	 */
	@Override
	public void addOperand(IICROperand operand) {
		if (this.condition == null) {
			this.condition = operand;
		} else {
			throw new InternalCompilerException("Too many operands for IfBranchICR");
		}
	}

	public void setExpressionCalculation(StatementListICR conditionCalculation) {
		this.conditionCalculation = conditionCalculation;
	}

	public StatementListICR getConditionCalculation() {
		return conditionCalculation;
	}

	public void setFirst(boolean first) {
		this.first = first;
	}

	/**
	 * Creates the statement list if needed so the flag is not lost, then switches off the code
	 * number headers that StatementListICR prints for the body.
	 */
	public void ignoreCodeNumber(boolean ignored) {
		if (this.statementList == null) {
			this.statementList = new StatementListICR();
		}
		this.statementList.ignoreCodeNumber(ignored);
	}

	@Override
	public void acceptWalker(IIcrBaseWalker walker) {
		walker.traverseIfBranchICR(this);
	}

	public void setCondition(IICROperand condition) {
		this.condition = condition;
	}

	@Override
	public StatementListICR getStatementList() {
		return this.statementList;
	}

	public IICROperand getCondition() {
		return condition;
	}
}
