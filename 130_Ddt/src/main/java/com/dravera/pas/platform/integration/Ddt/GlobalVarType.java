package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Global Var Type</b></em>'.
 *
 */
public interface GlobalVarType extends EObject
{
  /**
   * Returns the value of the '<em><b>Var Section</b></em>' containment reference.
   */
  VarSectionType getVarSection();

  /**
   * Sets the value of the '{@link GlobalVarType#getVarSection <em>Var Section</em>}' containment reference.
   */
  void setVarSection(VarSectionType value);

} // GlobalVarType
