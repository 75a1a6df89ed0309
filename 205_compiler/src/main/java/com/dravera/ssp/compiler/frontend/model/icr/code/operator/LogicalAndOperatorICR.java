/*
 * Logical AND operator node that prints as "&&" and dispatches to its own walker method; its
 * BOOL-only typing comes from the shared logical base class.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator;

import com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType.ALogicalOrOperandICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class LogicalAndOperatorICR extends ALogicalOrOperandICR
{
   @Override
   public String toString(int level)
   {
      return "&&";
   }

   @Override
   public void acceptWalker(IIcrBaseWalker walker)
   {
      walker.traverseLogicalAndOperatorICR(this);
   }
}
