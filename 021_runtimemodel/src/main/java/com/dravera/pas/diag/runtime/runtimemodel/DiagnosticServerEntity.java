package com.dravera.pas.diag.runtime.runtimemodel;

import com.dravera.pas.sspbuildsystem.model.ISystemEntity;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Diagnostic Server Entity</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDeviceDRTid <em>Device DRT id</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getOpcDeviceDRTid <em>Opc Device DRT Tid</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getPasPCDRTid <em>Pas PCDR Tid</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvCodeMappings <em>Dsv Code Mappings</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvLocationInformation <em>Dsv Location Information</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvParameterMappings <em>Dsv Parameter Mappings</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getDiagnosticServerEntity()
 * @model
 * @generated
 */
public interface DiagnosticServerEntity extends ISystemEntity
{
  /**
   * Returns the value of the '<em><b>Device DRT id</b></em>' attribute list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Device DRT id</em>' attribute list.
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getDiagnosticServerEntity_DeviceDRTid()
   * @model
   * @generated
   */
  EList<String> getDeviceDRTid();

  /**
   * Returns the value of the '<em><b>Opc Device DRT Tid</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Opc Device DRT Tid</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Opc Device DRT Tid</em>' attribute.
   * @see #setOpcDeviceDRTid(String)
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getDiagnosticServerEntity_OpcDeviceDRTid()
   * @model
   * @generated
   */
  String getOpcDeviceDRTid();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getOpcDeviceDRTid <em>Opc Device DRT Tid</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Opc Device DRT Tid</em>' attribute.
   * @see #getOpcDeviceDRTid()
   * @generated
   */
  void setOpcDeviceDRTid(String value);

  /**
   * Returns the value of the '<em><b>Pas PCDR Tid</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Pas PCDR Tid</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Pas PCDR Tid</em>' attribute.
   * @see #setPasPCDRTid(String)
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getDiagnosticServerEntity_PasPCDRTid()
   * @model
   * @generated
   */
  String getPasPCDRTid();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getPasPCDRTid <em>Pas PCDR Tid</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Pas PCDR Tid</em>' attribute.
   * @see #getPasPCDRTid()
   * @generated
   */
  void setPasPCDRTid(String value);

  /**
   * Returns the value of the '<em><b>Dsv Code Mappings</b></em>' attribute.
   * The key is of type {@link java.lang.String},
   * and the value is of type {@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder},
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Dsv Code Mappings</em>' attribute.
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getDiagnosticServerEntity_DsvCodeMappings()
   * @model
   * @generated
   */
  Map<String, CodeMappingHolder> getDsvCodeMappings();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvCodeMappings <em>Dsv Code Mappings</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Dsv Code Mappings</em>' attribute.
   * @see #getDsvCodeMappings()
   * @generated
   */
  void setDsvCodeMappings(Map<String, CodeMappingHolder> value);

  /**
   * Returns the value of the '<em><b>Dsv Location Information</b></em>' attribute.
   * The key is of type {@link java.lang.String},
   * and the value is of type {@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder},
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Dsv Location Information</em>' attribute.
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getDiagnosticServerEntity_DsvLocationInformation()
   * @model
   * @generated
   */
  Map<String, LocationInformationHolder> getDsvLocationInformation();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvLocationInformation <em>Dsv Location Information</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Dsv Location Information</em>' attribute.
   * @see #getDsvLocationInformation()
   * @generated
   */
  void setDsvLocationInformation(Map<String, LocationInformationHolder> value);

  /**
   * Returns the value of the '<em><b>Dsv Parameter Mappings</b></em>' attribute list.
   * The list contents are of type {@link com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the value of the '<em>Dsv Parameter Mappings</em>' attribute list.
   * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage#getDiagnosticServerEntity_DsvParameterMappings()
   * @model
   * @generated
   */
  EList<ParameterMappingHolder> getDsvParameterMappings();

  /**
   * Sets the value of the '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvParameterMappings <em>Dsv Parameter Mappings</em>}' attribute list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Dsv Parameter Mappings</em>' attribute list.
   * @see #getDsvParameterMappings()
   * @generated
   */
  void setDsvParameterMappings(EList<ParameterMappingHolder> value);

} // DiagnosticServerEntity
