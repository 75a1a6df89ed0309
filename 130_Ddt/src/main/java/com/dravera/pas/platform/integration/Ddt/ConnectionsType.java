package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Connections Type</b></em>'.
 *
 */
public interface ConnectionsType extends EObject
{
  /**
   * Returns the value of the '<em><b>Connection</b></em>' containment reference list.
   */
  EList<ConnectionType> getConnection();

} // ConnectionsType
