package com.dravera.pas.platform.integration.Ddt;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Keep Alive Settings Type</b></em>'.
 *
 */
public interface KeepAliveSettingsType extends EObject
{
  /**
   * Returns the value of the '<em><b>Keep Alive Enabled</b></em>' attribute.
   */
  boolean isKeepAliveEnabled();

  /**
   * Sets the value of the '{@link KeepAliveSettingsType#isKeepAliveEnabled <em>Keep Alive Enabled</em>}' attribute.
   */
  void setKeepAliveEnabled(boolean value);

  /**
   * Unsets the value of the '{@link KeepAliveSettingsType#isKeepAliveEnabled <em>Keep Alive Enabled</em>}' attribute.
   */
  void unsetKeepAliveEnabled();

  /**
   * Returns whether the value of the '{@link KeepAliveSettingsType#isKeepAliveEnabled <em>Keep Alive Enabled</em>}' attribute is set.
   */
  boolean isSetKeepAliveEnabled();

  /**
   * Returns the value of the '<em><b>Keep Alive Timeout</b></em>' attribute.
   */
  BigInteger getKeepAliveTimeout();

  /**
   * Sets the value of the '{@link KeepAliveSettingsType#getKeepAliveTimeout <em>Keep Alive Timeout</em>}' attribute.
   */
  void setKeepAliveTimeout(BigInteger value);

  /**
   * Returns the value of the '<em><b>Keep Alive Interval</b></em>' attribute.
   */
  BigInteger getKeepAliveInterval();

  /**
   * Sets the value of the '{@link KeepAliveSettingsType#getKeepAliveInterval <em>Keep Alive Interval</em>}' attribute.
   */
  void setKeepAliveInterval(BigInteger value);

} // KeepAliveSettingsType
