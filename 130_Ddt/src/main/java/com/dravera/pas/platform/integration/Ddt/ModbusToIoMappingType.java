package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Modbus To Io Mapping Type</b></em>'.
 *
 */
public interface ModbusToIoMappingType extends EObject
{
  /**
   * Returns the value of the '<em><b>Modbusregister</b></em>' attribute.
   */
  String getModbusregister();

  /**
   * Sets the value of the '{@link ModbusToIoMappingType#getModbusregister <em>Modbusregister</em>}' attribute.
   */
  void setModbusregister(String value);

  /**
   * Returns the value of the '<em><b>Iopoint</b></em>' attribute.
   */
  String getIopoint();

  /**
   * Sets the value of the '{@link ModbusToIoMappingType#getIopoint <em>Iopoint</em>}' attribute.
   */
  void setIopoint(String value);

} // ModbusToIoMappingType
