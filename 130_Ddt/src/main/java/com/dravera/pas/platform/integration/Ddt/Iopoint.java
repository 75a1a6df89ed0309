package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Iopoint</b></em>'.
 *
 */
public interface Iopoint extends EObject
{
  /**
   * Returns the value of the '<em><b>Device Name</b></em>' attribute.
   */
  String getDeviceName();

  /**
   * Sets the value of the '{@link Iopoint#getDeviceName <em>Device Name</em>}' attribute.
   */
  void setDeviceName(String value);

  /**
   * Returns the value of the '<em><b>Iopoint Id</b></em>' attribute.
   */
  BigInteger getIopointId();

  /**
   * Sets the value of the '{@link Iopoint#getIopointId <em>Iopoint Id</em>}' attribute.
   */
  void setIopointId(BigInteger value);

  /**
   * Returns the value of the '<em><b>Slot Number</b></em>' attribute.
   */
  BigInteger getSlotNumber();

  /**
   * Sets the value of the '{@link Iopoint#getSlotNumber <em>Slot Number</em>}' attribute.
   */
  void setSlotNumber(BigInteger value);

  /**
   * Returns the value of the '<em><b>Type</b></em>' attribute.
   */
  Type getType();

  /**
   * Sets the value of the '{@link Iopoint#getType <em>Type</em>}' attribute.
   */
  void setType(Type value);

  /**
   * Unsets the value of the '{@link Iopoint#getType <em>Type</em>}' attribute.
   */
  void unsetType();

  /**
   * Returns whether the value of the '{@link Iopoint#getType <em>Type</em>}' attribute is set.
   */
  boolean isSetType();

} // Iopoint
