package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Modbus Client Type</b></em>'.
 *
 */
public interface ModbusClientType extends EObject
{
  /**
   * Returns the value of the '<em><b>Function Code</b></em>' attribute.
   */
  BigInteger getFunctionCode();

  /**
   * Sets the value of the '{@link ModbusClientType#getFunctionCode <em>Function Code</em>}' attribute.
   */
  void setFunctionCode(BigInteger value);

  /**
   * Returns the value of the '<em><b>Data Reception</b></em>' containment reference.
   */
  DataReceptionType getDataReception();

  /**
   * Sets the value of the '{@link ModbusClientType#getDataReception <em>Data Reception</em>}' containment reference.
   */
  void setDataReception(DataReceptionType value);

  /**
   * Returns the value of the '<em><b>Data Transmission</b></em>' containment reference.
   */
  DataTransmissionType getDataTransmission();

  /**
   * Sets the value of the '{@link ModbusClientType#getDataTransmission <em>Data Transmission</em>}' containment reference.
   */
  void setDataTransmission(DataTransmissionType value);

} // ModbusClientType
