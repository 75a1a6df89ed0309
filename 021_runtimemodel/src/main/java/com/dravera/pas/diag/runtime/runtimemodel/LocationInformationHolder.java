package com.dravera.pas.diag.runtime.runtimemodel;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Location Information Holder</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getEquipmentId <em>Equipment Id</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getDeviceName <em>Device Name</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getLocationDescription <em>Location Description</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getPhysicalLocation <em>Physical Location</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getLocationInformationHolder()
 * @model
 * @generated
 */
public interface LocationInformationHolder extends EObject
{
  /**
   * Returns the value of the '<em><b>Equipment Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Equipment Id</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Equipment Id</em>' attribute.
   * @see #setEquipmentId(String)
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getLocationInformationHolder_EquipmentId()
   * @model
   * @generated
   */
  String getEquipmentId();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getEquipmentId <em>Equipment Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Equipment Id</em>' attribute.
   * @see #getEquipmentId()
   * @generated
   */
  void setEquipmentId(String value);

  /**
   * Returns the value of the '<em><b>Device Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Device Name</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Device Name</em>' attribute.
   * @see #setDeviceName(String)
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getLocationInformationHolder_DeviceName()
   * @model
   * @generated
   */
  String getDeviceName();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getDeviceName <em>Device Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Device Name</em>' attribute.
   * @see #getDeviceName()
   * @generated
   */
  void setDeviceName(String value);

  /**
   * Returns the value of the '<em><b>Location Description</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Location Description</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Location Description</em>' attribute.
   * @see #setLocationDescription(String)
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getLocationInformationHolder_LocationDescription()
   * @model
   * @generated
   */
  String getLocationDescription();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getLocationDescription <em>Location Description</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Location Description</em>' attribute.
   * @see #getLocationDescription()
   * @generated
   */
  void setLocationDescription(String value);

  /**
   * Returns the value of the '<em><b>Physical Location</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Physical Location</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Physical Location</em>' attribute.
   * @see #setPhysicalLocation(String)
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getLocationInformationHolder_PhysicalLocation()
   * @model
   * @generated
   */
  String getPhysicalLocation();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getPhysicalLocation <em>Physical Location</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Physical Location</em>' attribute.
   * @see #getPhysicalLocation()
   * @generated
   */
  void setPhysicalLocation(String value);

} // LocationInformationHolder
