package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Data Reception Type</b></em>'.
 *
 */
public interface DataReceptionType extends EObject
{
  /**
   * Returns the value of the '<em><b>Address</b></em>' attribute.
   */
  BigInteger getAddress();

  /**
   * Sets the value of the '{@link DataReceptionType#getAddress <em>Address</em>}' attribute.
   */
  void setAddress(BigInteger value);

  /**
   * Returns the value of the '<em><b>Length</b></em>' attribute.
   */
  BigInteger getLength();

  /**
   * Sets the value of the '{@link DataReceptionType#getLength <em>Length</em>}' attribute.
   */
  void setLength(BigInteger value);

} // DataReceptionType
