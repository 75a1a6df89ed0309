package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Property Type</b></em>'.
 *
 */
public interface PropertyType extends EObject
{
  /**
   * Returns the value of the '<em><b>Hardware Ref</b></em>' containment reference.
   */
  HardwareRefType getHardwareRef();

  /**
   * Sets the value of the '{@link PropertyType#getHardwareRef <em>Hardware Ref</em>}' containment reference.
   */
  void setHardwareRef(HardwareRefType value);

  /**
   * Returns the value of the '<em><b>Feature Name</b></em>' attribute.
   */
  String getFeatureName();

  /**
   * Sets the value of the '{@link PropertyType#getFeatureName <em>Feature Name</em>}' attribute.
   */
  void setFeatureName(String value);

  /**
   * Returns the value of the '<em><b>Value</b></em>' attribute.
   */
  String getValue();

  /**
   * Sets the value of the '{@link PropertyType#getValue <em>Value</em>}' attribute.
   */
  void setValue(String value);

} // PropertyType
