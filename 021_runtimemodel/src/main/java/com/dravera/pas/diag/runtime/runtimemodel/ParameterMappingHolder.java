package com.dravera.pas.diag.runtime.runtimemodel;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Parameter Mapping Holder</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder#getEngineeringData <em>Engineering Data</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder#getParameterPlacementID <em>Parameter Placement ID</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getParameterMappingHolder()
 * @model
 * @generated
 */
public interface ParameterMappingHolder extends EObject
{
  /**
   * Returns the value of the '<em><b>Engineering Data</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Engineering Data</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Engineering Data</em>' attribute.
   * @see #setEngineeringData(String)
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getParameterMappingHolder_EngineeringData()
   * @model
   * @generated
   */
  String getEngineeringData();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder#getEngineeringData <em>Engineering Data</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Engineering Data</em>' attribute.
   * @see #getEngineeringData()
   * @generated
   */
  void setEngineeringData(String value);

  /**
   * Returns the value of the '<em><b>Parameter Placement ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Parameter Placement ID</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Parameter Placement ID</em>' attribute.
   * @see #setParameterPlacementID(String)
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getParameterMappingHolder_ParameterPlacementID()
   * @model
   * @generated
   */
  String getParameterPlacementID();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder#getParameterPlacementID <em>Parameter Placement ID</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Parameter Placement ID</em>' attribute.
   * @see #getParameterPlacementID()
   * @generated
   */
  void setParameterPlacementID(String value);

} // ParameterMappingHolder
