package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Modbus To Variable Mapping Type</b></em>'.
 *
 */
public interface ModbusToVariableMappingType extends EObject
{
  /**
   * Returns the value of the '<em><b>Modbusregister</b></em>' attribute.
   */
  String getModbusregister();

  /**
   * Sets the value of the '{@link ModbusToVariableMappingType#getModbusregister <em>Modbusregister</em>}' attribute.
   */
  void setModbusregister(String value);

  /**
   * Returns the value of the '<em><b>Variable</b></em>' attribute.
   */
  String getVariable();

  /**
   * Sets the value of the '{@link ModbusToVariableMappingType#getVariable <em>Variable</em>}' attribute.
   */
  void setVariable(String value);

} // ModbusToVariableMappingType
