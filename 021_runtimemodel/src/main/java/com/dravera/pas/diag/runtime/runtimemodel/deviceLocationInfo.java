package com.dravera.pas.diag.runtime.runtimemodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>device Location Info</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.deviceLocationInfo#getDrt2DeviceName <em>Drt2 Device Name</em>}</li>
 * </ul>
 *
 * @model
 * @generated
 */
public interface deviceLocationInfo extends EObject
{
  /**
   * Returns the value of the '<em><b>Drt2 Device Name</b></em>' list.
   * The list contents are of type {@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformation}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Drt2 Device Name</em>' list isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Drt2 Device Name</em>' list.
   * @model
   * @generated
   */
  EList<LocationInformation> getDrt2DeviceName();

} // deviceLocationInfo
