package com.dravera.pas.network.pasconnectinterface.model;

import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Pasconnect Interface Var</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getLogicalAddress <em>Logical Address</em>}</li>
 *   <li>{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getId <em>Id</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.network.pasconnectinterface.model.ModelPackage#getPasconnectInterfaceVar()
 * @model
 * @generated
 */
public interface PasconnectInterfaceVar extends EObject
{
  /**
   * Returns the value of the '<em><b>Logical Address</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Logical Address</em>' attribute.
   * @see #setLogicalAddress(String)
   * @see com.dravera.pas.network.pasconnectinterface.model.ModelPackage#getPasconnectInterfaceVar_LogicalAddress()
   * @model
   * @generated
   */
  String getLogicalAddress();

  /**
   * Sets the value of the '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getLogicalAddress <em>Logical Address</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Logical Address</em>' attribute.
   * @see #getLogicalAddress()
   * @generated
   */
  void setLogicalAddress(String value);

  /**
   * Returns the value of the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Id</em>' attribute.
   * @see #setId(String)
   * @see com.dravera.pas.network.pasconnectinterface.model.ModelPackage#getPasconnectInterfaceVar_Id()
   * @model
   * @generated
   */
  String getId();

  /**
   * Sets the value of the '{@link com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar#getId <em>Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Id</em>' attribute.
   * @see #getId()
   * @generated
   */
  void setId(String value);

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @model kind="operation"
   * @generated
   */
  Link getLink();

} // PasconnectInterfaceVar
