package com.dravera.pas.platform.integration.Ddt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 *
 * A representation of the model object '<em><b>Device Config Type</b></em>'.
 *
 */
public interface DeviceConfigType extends EObject
{
  /**
   * Returns the value of the '<em><b>Property</b></em>' containment reference list.
   */
  EList<PropertyType> getProperty();

} // DeviceConfigType
