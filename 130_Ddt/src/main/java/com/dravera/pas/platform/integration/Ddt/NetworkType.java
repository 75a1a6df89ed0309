package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Network Type</b></em>'.
 *
 */
public interface NetworkType extends EObject
{
  /**
   * Returns the value of the '<em><b>Device</b></em>' containment reference list.
   */
  EList<DeviceType> getDevice();

} // NetworkType
