/*
 * Castor field handler that fills the datatype of an interface-model variable from an XML string
 * during unmarshalling. It only works in the reading direction: setValue turns the string into a
 * datatype object and stores it on the variable, getValue refuses, and resetValue puts a new
 * boolean datatype in place.
 */
package com.dravera.pas.hwconfig.model.internal.emf.model.helper.castor.handler;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.mapping.ValidityException;

public class HwconfigIMVariableDataTypeFieldHandler implements FieldHandler{

   @Override
   public Object getValue(Object object) throws IllegalStateException {
      // Marshalling this field is not supported, so any attempt to write a variable back to XML
      // through this handler fails here.
      throw new IllegalStateException("ModuleIMVariableDataTypeFieldHandler - does not write back to XML");
   }

   @Override
   public void setValue(Object object, Object datatypeObj) throws IllegalStateException, IllegalArgumentException {
      // Castor hands in the owning variable and the raw attribute text, so a different owner or
      // value type ends in a ClassCastException.
      final IMAbstractVariable variable = (IMAbstractVariable) object;
      final String datatypeString = (String) datatypeObj;
         
      variable.setDatatype(DatatypeUtilities.getDatatypeForString(datatypeString));

   }

   @Override
   public Object newInstance(Object arg0) throws IllegalStateException {
      // would create default object
      return null;
   }

   /**
    * Each reset stores a freshly created boolean datatype rather than a shared instance.
    */
   @Override
   public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
         ((IMAbstractVariable) object).setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
   }

   @Override
   public void checkValidity(Object arg0) throws ValidityException, IllegalStateException {
   }

}
