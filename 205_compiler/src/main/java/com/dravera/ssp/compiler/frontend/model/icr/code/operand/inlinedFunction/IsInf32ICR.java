/*
 * Represents an inlined isinf32 call as an operand of fixed type. The result type is looked up as
 * DINT once at construction, and getType and getTypeSize both answer from it whatever the
 * operand's type is. The operand comes from the constructor or, if that was null, from a single
 * addOperand call, and toString prints it as "isinf32(operand)".
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand.inlinedFunction;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithOperand;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.icr.code.AICRNode;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class IsInf32ICR extends AICRNode implements IICROperand, IICRWithOperand
{
   private IICROperand operand;
   private final IType type;

   public IsInf32ICR(IICROperand operand)
   {
      this.operand = operand;

      // Resolved once here, so every later getType and getTypeSize call works from this same DINT
      // type object.
      type = InternalTypes.lookupType(ETypes.DINT.getName());
   }


   @Override
   public String toString(int level)
   {
      return "isinf32("+operand.toString()+")";
   }

   @Override
   public void acceptWalker(IIcrBaseWalker walker)
   {
   }

   @Override
   public void addOperand(IICROperand operand)
   {
      // A second operand throws InternalCompilerException, and so does any operand after a
      // non-null constructor argument.
      if(this.operand == null)
         this.operand = operand;
      else
         throw new InternalCompilerException("Too many operands for IsInf32ICR");
   }

   @Override
   public boolean isPointer()
   {
      return false;
   }

   @Override
   public int getTypeSize()
   {
      return type.getTypeSize();
   }

   @Override
   public boolean canBeUsedAsReference()
   {
      return false;
   }

   @Override
   public IType getType()
   {
      return type;
   }
}
