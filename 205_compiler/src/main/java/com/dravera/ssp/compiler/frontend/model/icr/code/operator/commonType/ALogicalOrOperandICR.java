/*
 * Shared typing for the binary logical operators: both operands must match BOOL, and the result is
 * that same BOOL type. getResultType simply reuses getCommonType, and needCommonType reports that
 * both operands are expected to share one type.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operator.commonType;

import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;

public abstract class ALogicalOrOperandICR extends AICRNode implements IICROperator
{
   @Override
   public IType getCommonType(IType type1, IType type2) {

      IType commonType = InternalTypes.lookupType(ETypes.BOOL.getTypeName());

      // A null or non-BOOL type on either side yields null rather than an exception; for example,
      // BOOL paired with any non-BOOL type gives null.
      if(   type1 !=null
         && type2 != null
         && (    type1.matches(commonType)
         && type2.matches(commonType)))
         return commonType;

      return null;
   }

   @Override
   public IType getResultType(IType type1, IType type2) {
      return getCommonType(type1, type2);
   }

   @Override
   public boolean isUnaryOperator() {
      return false;
   }

   @Override
   public boolean needCommonType() {
      return true;
   }
}
