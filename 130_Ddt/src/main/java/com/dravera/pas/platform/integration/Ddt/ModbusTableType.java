package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Modbus Table Type</b></em>'.
 *
 */
public interface ModbusTableType extends EObject
{
  /**
   * Returns the value of the '<em><b>Read0x</b></em>' containment reference.
   */
  Read0xType getRead0x();

  /**
   * Sets the value of the '{@link ModbusTableType#getRead0x <em>Read0x</em>}' containment reference.
   */
  void setRead0x(Read0xType value);

  /**
   * Returns the value of the '<em><b>Write0x</b></em>' containment reference.
   */
  Write0xType getWrite0x();

  /**
   * Sets the value of the '{@link ModbusTableType#getWrite0x <em>Write0x</em>}' containment reference.
   */
  void setWrite0x(Write0xType value);

  /**
   * Returns the value of the '<em><b>Read1x</b></em>' containment reference.
   */
  Read1xType getRead1x();

  /**
   * Sets the value of the '{@link ModbusTableType#getRead1x <em>Read1x</em>}' containment reference.
   */
  void setRead1x(Read1xType value);

  /**
   * Returns the value of the '<em><b>Read3x</b></em>' containment reference.
   */
  Read3xType getRead3x();

  /**
   * Sets the value of the '{@link ModbusTableType#getRead3x <em>Read3x</em>}' containment reference.
   */
  void setRead3x(Read3xType value);

  /**
   * Returns the value of the '<em><b>Read4x</b></em>' containment reference.
   */
  Read4xType getRead4x();

  /**
   * Sets the value of the '{@link ModbusTableType#getRead4x <em>Read4x</em>}' containment reference.
   */
  void setRead4x(Read4xType value);

  /**
   * Returns the value of the '<em><b>Write4x</b></em>' containment reference.
   */
  Write4xType getWrite4x();

  /**
   * Sets the value of the '{@link ModbusTableType#getWrite4x <em>Write4x</em>}' containment reference.
   */
  void setWrite4x(Write4xType value);

} // ModbusTableType
