package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Timeout Type</b></em>'.
 *
 */
public interface TimeoutType extends EObject
{
  /**
   * Returns the value of the '<em><b>Timeout Enabled</b></em>' attribute.
   */
  boolean isTimeoutEnabled();

  /**
   * Sets the value of the '{@link TimeoutType#isTimeoutEnabled <em>Timeout Enabled</em>}' attribute.
   */
  void setTimeoutEnabled(boolean value);

  /**
   * Unsets the '{@link TimeoutType#isTimeoutEnabled <em>Timeout Enabled</em>}' attribute.
   */
  void unsetTimeoutEnabled();

  /**
   * Returns whether the '{@link TimeoutType#isTimeoutEnabled <em>Timeout Enabled</em>}' attribute is set.
   */
  boolean isSetTimeoutEnabled();

  /**
   * Returns the value of the '<em><b>Timeout Value</b></em>' attribute.
   */
  BigInteger getTimeoutValue();

  /**
   * Sets the value of the '{@link TimeoutType#getTimeoutValue <em>Timeout Value</em>}' attribute.
   */
  void setTimeoutValue(BigInteger value);

} // TimeoutType
