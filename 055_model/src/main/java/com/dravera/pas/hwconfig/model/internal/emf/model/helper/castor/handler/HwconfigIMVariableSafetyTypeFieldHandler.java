/*
 * Castor field handler that sets the safety type of an interface-model variable from its XML name
 * while unmarshalling. setValue looks up the matching Safetytype literal by name and stores it on
 * the variable. getValue rejects any write back to XML.
 */
package com.dravera.pas.hwconfig.model.internal.emf.model.helper.castor.handler;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.mapping.ValidityException;

public class HwconfigIMVariableSafetyTypeFieldHandler implements FieldHandler {

   @Override
   public Object getValue(Object object) throws IllegalStateException {
      // Writing back to XML is not supported, so marshalling through this handler always throws.
      throw new IllegalStateException("ModuleIMVariableSafetyTypeFieldHandler - does not write back to XML");
   }

   @Override
   public void setValue(Object object, Object safetytypeObj) throws IllegalStateException, IllegalArgumentException {
      // The owner must be a variable and the value a String, otherwise the casts throw
      // ClassCastException.
      final IMAbstractVariable variable = (IMAbstractVariable) object;
      final String safetyStr = (String) safetytypeObj;
      // The lookup goes by literal name, and its result is stored as it is.
      final Safetytype safetytype = Safetytype.getByName(safetyStr);
      variable.setSafetytype(safetytype);
   }

   @Override
   public Object newInstance(Object arg0) throws IllegalStateException {
      // would create default object
      return null;
   }

   @Override
   public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
      object = Safetytype.STANDARD;
   }

   @Override
   public void checkValidity(Object arg0) throws ValidityException, IllegalStateException {
   }

   

}
