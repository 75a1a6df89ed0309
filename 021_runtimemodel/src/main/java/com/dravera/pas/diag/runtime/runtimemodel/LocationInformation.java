package com.dravera.pas.diag.runtime.runtimemodel;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Location Information</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformation#getDrtsspid <em>Drtsspid</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformation#getDeviceName <em>Device Name</em>}</li>
 * </ul>
 *
 * @model
 * @generated
 */
public interface LocationInformation extends EObject
{
  /**
   * Returns the value of the '<em><b>Drtsspid</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Drtsspid</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Drtsspid</em>' attribute.
   * @see #setDrtsspid(String)
   * @model
   * @generated
   */
  String getDrtsspid();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformation#getDrtsspid <em>Drtsspid</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Drtsspid</em>' attribute.
   * @see #getDrtsspid()
   * @generated
   */
  void setDrtsspid(String value);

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
   * @model
   * @generated
   */
  String getDeviceName();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformation#getDeviceName <em>Device Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Device Name</em>' attribute.
   * @see #getDeviceName()
   * @generated
   */
  void setDeviceName(String value);

} // LocationInformation
