/*
 * Represents a CASE statement as a list of statements that compute the control value, followed by
 * an ordered list of branches. addStatement and addStatementList both feed the
 * condition-calculation list. That list is created on first use and marked to ignore code numbers,
 * and getStatementList returns the same list. toString prints the calculation first and then each
 * branch in the order addBranch received them.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.CaseBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CaseStatementICR extends AICRStatement implements IICRWithOperand, IICRWithStatements
{
   /**
    * Created on the first addBranch call and null until then.
    */
   private ArrayList<CaseBranchICR> branches;

   private StatementListICR conditionCalculation;

   private IICROperand controlOperand;

   public CaseStatementICR(long codeNumber)
   {
      super(codeNumber);
   }

   @Override
   public String toString(int level)
   {
      StringBuilder stringBuilder = new StringBuilder();

      stringBuilder.append(conditionCalculation.toString(level));

      for(CaseBranchICR branch : branches)
      {
         stringBuilder.append(branch.toString(level));
      }

      return stringBuilder.toString();
   }

   public void addBranch(CaseBranchICR branch)
   {
      if(branches == null)
         branches = new ArrayList<>();

      branches.add(branch);
   }

   @Override
   public void addStatement(IICRStatement statementICR)
   {
      // Both add methods share this lazy creation, so statements from either call end up in one
      // list in call order.
      if(conditionCalculation == null)
      {
         conditionCalculation = new StatementListICR();
         conditionCalculation.ignoreCodeNumber(true);
      }

      conditionCalculation.addStatement(statementICR);
   }

   @Override
   public void addStatementList(StatementListICR statementListICR)
   {
      if(conditionCalculation == null)
      {
         conditionCalculation = new StatementListICR();
         conditionCalculation.ignoreCodeNumber(true);
      }

      conditionCalculation.addStatementList(statementListICR);
   }

   public StatementListICR getConditionCalculation() {
      return conditionCalculation;
   }

   public void setControlOperand(IICROperand controlOperand) {
      this.controlOperand = controlOperand;
   }

   public List<CaseBranchICR> getBranches() {
      // Callers get a read-only view, so new branches must go through addBranch.
      return Collections.unmodifiableList(branches);
   }

   public IICROperand getControlOperand() {
      return controlOperand;
   }

   @Override
   public void acceptWalker(IIcrBaseWalker walker)
   {
      walker.traverseCaseStatementICR(this);
   }

   @Override
   public void addOperand(IICROperand operand)
   {
      // Only the first operand is kept; later calls return without changing anything or throwing,
      // unlike the other nodes here that throw on extra operands.
      if(controlOperand == null)
         controlOperand = operand;
   }

   @Override
   public StatementListICR getStatementList()
   {
      return conditionCalculation;
   }
}
