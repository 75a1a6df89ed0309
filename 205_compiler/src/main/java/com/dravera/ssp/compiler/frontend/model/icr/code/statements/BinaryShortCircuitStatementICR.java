/*
 * Represents a short-circuit AND or OR as a statement that writes its outcome into a result
 * operand. The left and right sides each carry a statement list that computes them, and those
 * lists are marked to ignore code numbers when attached. Operands arrive through addOperand in the
 * fixed order result, left, right. toString prints C-like code that assigns the left value to the
 * result. It evaluates the right-hand statements and their assignment only inside an if that tests
 * the result, so the right side runs only when the left does not already decide the outcome.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithResultOperand;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.BinaryOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operator.LogicalOrOperatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import static com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode.IcrUtil.indent;

public class BinaryShortCircuitStatementICR extends AICRStatement implements IICRWithOperand, IICRWithOperator, IICRWithResultOperand
{
   /**
    * Statements that compute leftOperand; printed before the result is first assigned.
    */
   private StatementListICR leftInstructions;

   /**
    * Statements that compute rightOperand; printed only inside the conditional block.
    */
   private StatementListICR rightInstructions;

   private IICROperand rightOperand;

   private IICROperand leftOperand;

   private IICROperator operator;

   private IICROperand resultOperand;

   public BinaryShortCircuitStatementICR(long codeNumber)
   {
      super(codeNumber);
   }

   @Override
   public void addOperand(IICROperand operand)
   {
      // Order matters: the first call fills the result, the second the left operand and the third
      // the right operand; a fourth call throws.
      if(resultOperand == null)
         resultOperand = operand;
      else if(leftOperand == null)
         leftOperand = operand;
      else if(rightOperand == null)
         rightOperand = operand;
      else
         throw new InternalCompilerException("Too many operands for BinaryShortCircuitStatementICR");

   }

   @Override
   public IICROperand getResultOperand()
   {
      return resultOperand;
   }

   public void setLeftInstructions(StatementListICR leftInstructions) {
      this.leftInstructions = leftInstructions;
      leftInstructions.ignoreCodeNumber(true);
   }

   @Override
   public void setOperator(IICROperator operator) {
      this.operator = operator;
   }

   public void setRightInstructions(StatementListICR rightInstructions) {
      this.rightInstructions = rightInstructions;
      rightInstructions.ignoreCodeNumber(true);
   }

   @Override
   public String toString(int level)
   {
      boolean isAnd = false;
      // Only the two OR operator classes select OR; any other operator, including a null one, is
      // printed as AND.
      if(      operator instanceof BinaryOrOperatorICR
            || operator instanceof LogicalOrOperatorICR)
      {
         isAnd = false;
      }
      else
      {
         isAnd = true;
      }

      StringBuilder stringBuilder = new StringBuilder();

      stringBuilder.append(indent(level))
              .append("//Short circuit ")
              .append(isAnd?"'AND'":"'OR'")
              .append(" result:'")
              .append(resultOperand)
              .append("' START\n");

      if(!leftInstructions.isEmpty())
         stringBuilder.append(leftInstructions.toString(level));

      // The result is declared here with its type name and set from the left operand, e.g. "T r =
      // a;"; resultOperand must already be set or getType cannot be reached.
      stringBuilder.append(indent(level))
              .append(resultOperand.getType().getTypeName())
              .append(" ")
              .append(resultOperand)
              .append(" = ")
              .append(leftOperand)
              .append(";\n");

      // Example: for AND the test is "if(r == 1)", so the right side is evaluated only when the
      // left was true; for OR it is "if(r == 0)", so it is evaluated only when the left was false.
      stringBuilder.append(indent(level))
              .append("if(")
              .append(resultOperand)
              .append(" == ")
              .append(isAnd?"1":"0")
              .append(")\n");

      stringBuilder.append(indent(level))
              .append("{\n");

      // The right-hand instructions and the final assignment are indented three deeper so they sit
      // inside the braces.
      if(!rightInstructions.isEmpty())
         stringBuilder.append(rightInstructions.toString(level+3));

      stringBuilder.append(indent(level+3))
              .append(resultOperand)
              .append(" = ")
              .append(rightOperand)
              .append(";\n");

      stringBuilder.append(indent(level))
              .append("}\n");

      stringBuilder.append(indent(level))
              .append("//Short circuit ")
              .append(isAnd?"'AND'":"'OR'")
              .append(" result:'")
              .append(resultOperand)
              .append("' END\n");

      return stringBuilder.toString();
   }

   @Override
   public void acceptWalker(IIcrBaseWalker walker)
   {
      walker.traverseBinaryShortCircuitStatementICR(this);
   }

   public IICROperand getLeftOperand() {
      return leftOperand;
   }

   public void setLeftOperand(IICROperand leftOperand) {
      this.leftOperand = leftOperand;
   }

   public IICROperand getRightOperand() {
      return rightOperand;
   }

   public void setRightOperand(IICROperand rightOperand) {
      this.rightOperand = rightOperand;
   }

   public StatementListICR getLeftInstructions() {
      return leftInstructions;
   }

   public StatementListICR getRightInstructions() {
      return rightInstructions;
   }

   public IICROperator getOperator() {
      return operator;
   }
}
