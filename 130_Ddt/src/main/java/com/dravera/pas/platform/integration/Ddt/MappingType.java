package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Mapping Type</b></em>'.
 *
 */
public interface MappingType extends EObject
{
  /**
   * Returns the value of the '<em><b>Variable To Variable Mapping</b></em>' containment reference list.
   */
  EList<VariableToVariableMappingType> getVariableToVariableMapping();

  /**
   * Returns the value of the '<em><b>Io To Io Mapping</b></em>' containment reference list.
   */
  EList<IoToIoMappingType> getIoToIoMapping();

  /**
   * Returns the value of the '<em><b>Modbus To Io Mapping</b></em>' containment reference list.
   */
  EList<ModbusToIoMappingType> getModbusToIoMapping();

  /**
   * Returns the value of the '<em><b>Modbus To Variable Mapping</b></em>' containment reference list.
   */
  EList<ModbusToVariableMappingType> getModbusToVariableMapping();

  /**
   * Returns the value of the '<em><b>Variable To Io Mapping</b></em>' containment reference list.
   */
  EList<VariableToIoMappingType> getVariableToIoMapping();

} // MappingType
