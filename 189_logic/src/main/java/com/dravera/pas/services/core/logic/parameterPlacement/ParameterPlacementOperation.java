/*
 * Asks a provider for all parameter placements, passing the isPASPC flag through unchanged and
 * returning whatever list the provider builds.
 */
package com.dravera.pas.services.core.logic.parameterPlacement;

import com.dravera.pas.services.core.logic.interfaces.IEng2RTMapping;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

public class ParameterPlacementOperation implements IOperation
{
   private final boolean isPASPC;
   public ParameterPlacementOperation(boolean isPASPC)
   {
      this.isPASPC = isPASPC;
   }
   
   public Object execute(IProvider provider)
   {
      // The cast expects every provider this operation runs on to implement IEng2RTMapping; any
      // other provider would throw ClassCastException.
      return ((IEng2RTMapping) provider).getAllParameterPlacement(isPASPC);
   }
}
