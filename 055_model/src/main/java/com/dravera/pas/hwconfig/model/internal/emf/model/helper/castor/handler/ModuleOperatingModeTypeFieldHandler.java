/*
 * Castor field handler that sets an IO module's operating mode from its XML name during
 * unmarshalling. setValue resolves the name to a ModuleOperatingModeType literal and stores it on
 * the module. getValue throws, so the mode cannot be marshalled back to XML through this handler.
 */
package com.dravera.pas.hwconfig.model.internal.emf.model.helper.castor.handler;

import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.ModuleOperatingModeType;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.mapping.ValidityException;

public class ModuleOperatingModeTypeFieldHandler implements FieldHandler {

   @Override
   public Object getValue(final Object object) throws IllegalStateException {
      // Reading the value for output is not supported, so marshalling this field always fails
      // here.
      throw new IllegalStateException("ModuleOperatingModeTypeFieldHandler - does not write back to XML");
   }

   @Override
   public void setValue(final Object object, final Object mode) throws IllegalStateException, IllegalArgumentException {
      // Only IO modules are accepted as owners, and the mode arrives as raw XML text.
      final IOModule module = (IOModule) object;
      final String modeStr = (String) mode;
      // The text is matched against literal names, and the result is passed to the module
      // unchanged.
      final ModuleOperatingModeType modeType = ModuleOperatingModeType.getByName(modeStr);
      module.setModuleOperatingMode(modeType);
   }

   @Override
   public Object newInstance(final Object parent) throws IllegalStateException {
      // would create default object
      return null;
   }

   @Override
   public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
         object = ModuleOperatingModeType.FOUR_TENV_SE;
   }

   @Override
   @Deprecated
   public void checkValidity(final Object arg0) throws ValidityException, IllegalStateException {
   }

   

   
}
