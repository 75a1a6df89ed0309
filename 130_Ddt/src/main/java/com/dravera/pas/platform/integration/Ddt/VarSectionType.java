package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Var Section Type</b></em>'.
 *
 */
public interface VarSectionType extends EObject
{
  /**
   * Returns the value of the '<em><b>Value</b></em>' attribute.
   */
  String getValue();

  /**
   * Sets the value of the '{@link VarSectionType#getValue <em>Value</em>}' attribute.
   */
  void setValue(String value);

  /**
   * Returns the value of the '<em><b>Type</b></em>' attribute.
   */
  String getType();

  /**
   * Sets the value of the '{@link VarSectionType#getType <em>Type</em>}' attribute.
   */
  void setType(String value);

} // VarSectionType
