/*
 * Represents one case label of a switch and renders it as case followed by the value, then its
 * statement list indented by three more. The statement list is created in the constructor, so
 * adding and rendering never meet a null list.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.withstatements;

import com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class SwitchCaseICR extends AICRNode implements IICRWithStatements {

  private long caseValue;
  private StatementListICR statementList;

  public SwitchCaseICR() {
    statementList = new StatementListICR();
  }

  @Override
  public String toString(int indent) {
    StringBuilder code = new StringBuilder();

    code.append(IcrUtil.indent(indent)).append("case ").append(caseValue).append(": \n");
    code.append(statementList.toString(indent + 3));

    return code.toString();
  }

  @Override
  public void acceptWalker(IIcrBaseWalker walker) {
    walker.traverseSwitchCaseICR(this);
  }

  @Override
  public void addStatement(IICRStatement statement) {
    statementList.addStatement(statement);
  }

  @Override
  public void addStatementList(StatementListICR statementList) {
    this.statementList.addStatementList(statementList);
  }

  @Override
  public StatementListICR getStatementList() {
    return statementList;
  }

  /**
   * Sets the value printed after case; until this is called it is 0. toString writes no break
   * after the body.
   */
  public void setCondition(long condition) {
    this.caseValue = condition;
  }
}
