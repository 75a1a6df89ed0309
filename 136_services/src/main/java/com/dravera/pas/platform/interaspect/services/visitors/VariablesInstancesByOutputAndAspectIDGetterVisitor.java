/*
 * Collects, while the interface model is traversed, the variables whose output flag and aspect id
 * equal the values given at construction and whose domain interface is an IMVariable. Matches
 * accumulate in one list that getResults returns afterwards.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.impl.IMVisitorImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.ArrayList;
import java.util.List;

public class VariablesInstancesByOutputAndAspectIDGetterVisitor extends IMVisitorImpl
{

   /**
    * The interfaces
    */
   private List<IMAbstractVariable> interfaces;

   /**
    * A flag for input or output interface request
    */
   private boolean _output;

   /**
    * The aspect id
    */
   private int _aspectID;

   /**
    * @param output true if output flag
    * @param aspectID the aspect id
    */
   public VariablesInstancesByOutputAndAspectIDGetterVisitor(boolean output, int aspectID)
   {
      interfaces = new ArrayList<IMAbstractVariable>();
      _output = output;
      _aspectID = aspectID;

   }

   @Override
   public void visitVariable(IMAbstractVariable variable)
   {
      // Lets the base visitor handle the variable before the filter below runs.
      super.visitVariable(variable);

      // Both must match: with output true and aspect id 3, an input variable of aspect 3 is
      // skipped.
      if (variable.isOutput() == _output && variable.getAspectID() == _aspectID)
      {
         IMInterface inter = null;
         inter = IAMServicesControllerHelper.getDomainInterface(variable);
         // A null domain interface fails instanceof, so such variables are not added.
         if (inter instanceof IMVariable)
         {
            // Adds the visited variable itself, not its domain interface; visiting it twice adds
            // it twice.
            interfaces.add(variable);
         }
      }
   }

   /**
    * @return the interfaces
    */
   public List<IMAbstractVariable> getResults()
   {
      // Returns the live list, so further visits with this instance keep adding to it.
      return interfaces;
   }

}
