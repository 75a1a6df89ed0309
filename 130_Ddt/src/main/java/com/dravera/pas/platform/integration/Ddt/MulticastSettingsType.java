package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Multicast Settings Type</b></em>'.
 *
 */
public interface MulticastSettingsType extends EObject
{
  /**
   * Returns the value of the '<em><b>Group IP</b></em>' attribute.
   */
  String getGroupIP();

  /**
   * Sets the value of the '{@link MulticastSettingsType#getGroupIP <em>Group IP</em>}' attribute.
   */
  void setGroupIP(String value);

  /**
   * Returns the value of the '<em><b>Source IP</b></em>' attribute.
   */
  String getSourceIP();

  /**
   * Sets the value of the '{@link MulticastSettingsType#getSourceIP <em>Source IP</em>}' attribute.
   */
  void setSourceIP(String value);

  /**
   * Returns the value of the '<em><b>Destination IP</b></em>' attribute.
   */
  String getDestinationIP();

  /**
   * Sets the value of the '{@link MulticastSettingsType#getDestinationIP <em>Destination IP</em>}' attribute.
   */
  void setDestinationIP(String value);

} // MulticastSettingsType
