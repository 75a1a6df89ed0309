/*
 * Models an operator applied to a single operand as an ICR operand, so it can nest inside other
 * expressions. The operand and operator come either from the constructor or from addOperand and
 * setOperator. toString prints the pair in parentheses. getType asks the operator for a result
 * type from the operand's type alone, and acceptWalker hands the node to the walker's unary
 * handler.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.math.BigInteger;

public class UnaryExpressionICR extends AICRNode implements IICROperand, IICRWithOperand, IICRWithOperator
{
   /**
    * Filled once by addOperand, which refuses a second value; setOperand replaces it without that
    * check.
    */
   private IICROperand   operand;
   private IICROperator operator;

   public UnaryExpressionICR()
   {
   }

   public UnaryExpressionICR(IICROperand operand, IICROperator operator)
   {
      this.operand = operand;
      this.operator  = operator;

   }


   public IICROperand getOperand()
   {
      return operand;
   }





   @Override
   public String toString(int level)
   {
      StringBuilder stringBuilder = new StringBuilder();
      // negative literals are wrapped in parentheses so the operator does not merge with the sign
      boolean castNeeded = false;
      // Only integer and float literal operands are checked for a negative value; every other
      // operand takes the plain branch below.
      if (operand instanceof IntegerLiteralICR)
      {
         BigInteger cast = ((IntegerLiteralICR) operand).getValue();
         if (cast.compareTo(BigInteger.ZERO) < 0)
            castNeeded = true;
      }
      else if (operand instanceof FloatLiteralICR)
      {
         double cast = ((FloatLiteralICR) operand).getValue();
         if(cast < 0)
            castNeeded = true;
      }


      // Example: operator "-" with the literal -5 prints as "(-(-5))", while the literal 5 prints
      // as "(-5)".
      if(castNeeded)
         stringBuilder.append("(")
                 .append(operator)
                 .append("(").append(operand).append("))");
      else
         stringBuilder.append("(")
                 .append(operator)
                 .append(operand)
                 .append(")");


      return stringBuilder.toString();
   }

   @Override
   public void addOperand(IICROperand iicrOperand)
   {
      // Throws instead of overwriting when an operand is already present, including one passed to
      // the constructor.
      if(operand == null)
         operand = iicrOperand;
      else
         throw new InternalCompilerException("Too many operands for UnaryExpressionICR");
   }

   @Override
   public void acceptWalker(IIcrBaseWalker walker)
   {
      walker.traverseUnaryExpressionICR(this);
   }

   @Override
   public boolean isPointer()
   {
      return false;
   }

   @Override
   public int getTypeSize()
   {
      return -1;
   }

   @Override
   public boolean canBeUsedAsReference()
   {
      return false;
   }

   @Override
   public IType getType() {
     // The second type is null because a unary operator has no right-hand side; both operator and
     // operand must be set before this is called.
     return operator.getResultType(operand.getType(), null);
   }

   public void setOperand(IICROperand operand)
   {
      this.operand = operand;
   }

   public IICROperator getOperator()
   {
      return operator;
   }

   @Override
   public void setOperator(IICROperator operator)
   {
      this.operator = operator;
   }
}
