package com.dravera.pas.diag.runtime.runtimemodel;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Code Mapping Holder</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getFromRange <em>From Range</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getToRange <em>To Range</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getTargetType <em>Target Type</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getAddress <em>Address</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getBlockId <em>Block Id</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getCodeMappingHolder()
 * @model
 * @generated
 */
public interface CodeMappingHolder extends EObject
{
  /**
   * Returns the value of the '<em><b>From Range</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>From Range</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>From Range</em>' attribute.
   * @see #setFromRange(String)
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getCodeMappingHolder_FromRange()
   * @model
   * @generated
   */
  String getFromRange();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getFromRange <em>From Range</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>From Range</em>' attribute.
   * @see #getFromRange()
   * @generated
   */
  void setFromRange(String value);

  /**
   * Returns the value of the '<em><b>To Range</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>To Range</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>To Range</em>' attribute.
   * @see #setToRange(String)
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getCodeMappingHolder_ToRange()
   * @model
   * @generated
   */
  String getToRange();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getToRange <em>To Range</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>To Range</em>' attribute.
   * @see #getToRange()
   * @generated
   */
  void setToRange(String value);

  /**
   * Returns the value of the '<em><b>Target Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Target Type</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Target Type</em>' attribute.
   * @see #setTargetType(String)
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getCodeMappingHolder_TargetType()
   * @model
   * @generated
   */
  String getTargetType();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getTargetType <em>Target Type</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Target Type</em>' attribute.
   * @see #getTargetType()
   * @generated
   */
  void setTargetType(String value);

  /**
   * Returns the value of the '<em><b>Address</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Address</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Address</em>' attribute.
   * @see #setAddress(String)
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getCodeMappingHolder_Address()
   * @model
   * @generated
   */
  String getAddress();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getAddress <em>Address</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Address</em>' attribute.
   * @see #getAddress()
   * @generated
   */
  void setAddress(String value);

  /**
   * Returns the value of the '<em><b>Block Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Block Id</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Block Id</em>' attribute.
   * @see #setBlockId(String)
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getCodeMappingHolder_BlockId()
   * @model
   * @generated
   */
  String getBlockId();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getBlockId <em>Block Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Block Id</em>' attribute.
   * @see #getBlockId()
   * @generated
   */
  void setBlockId(String value);

} // CodeMappingHolder
