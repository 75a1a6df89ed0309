package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Application Type</b></em>'.
 *
 */
public interface ApplicationType extends EObject
{
  /**
   * Returns the value of the '<em><b>Global Var</b></em>' containment reference.
   *
   */
  GlobalVarType getGlobalVar();

  /**
   * Sets the value of the '{@link ApplicationType#getGlobalVar <em>Global Var</em>}' containment reference.
   *
   */
  void setGlobalVar(GlobalVarType value);

  /**
   * Returns the value of the '<em><b>POU</b></em>' containment reference list.
   */
  EList<POUType> getPOU();

  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute.
   */
  String getName();

  /**
   * Sets the value of the '{@link ApplicationType#getName <em>Name</em>}' attribute.
   */
  void setName(String value);

} // ApplicationType
