/*
 * Typing rule for shift operators: the left operand must be a bit type and the right an integer
 * type, and the result takes the left operand's type. needCommonType returns false, matching
 * operands that may differ in type.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;

public abstract class AShiftOperatorICR extends AICRNode implements IICROperator
{
   @Override
   public IType getCommonType(IType type1, IType type2) {

      // A null on either side, or any other pairing of types, throws InternalCompilerException
      // instead of returning null.
      if(   type1 !=null
         && type2 != null
         && (type1.isAnyBit() && type2.isAnyInt()))
         return type1;

         throw new InternalCompilerException("left operand is not of type anyBit OR right operand is not of type anyInt");
   }

   @Override
   public IType getResultType(IType type1, IType type2) {
      return getCommonType(type1, type2);
   }


   @Override
   public boolean needCommonType()
   {
      return false;
   }
}
