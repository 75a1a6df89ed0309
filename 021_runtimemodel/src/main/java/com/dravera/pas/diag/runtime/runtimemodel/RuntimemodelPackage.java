package com.dravera.pas.diag.runtime.runtimemodel;

import com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelFactory
 * @model kind="package"
 * @generated
 */
public interface RuntimemodelPackage extends EPackage
{
  /**
   * The package name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNAME = "runtimemodel";

  /**
   * The package namespace URI.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_URI = "http://www.dravera.com/pas/diag/runtime/model/1.0.0";

  /**
   * The package namespace name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_PREFIX = "com.dravera.pas.diag.runtime.model";

  /**
   * The singleton instance of the package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  RuntimemodelPackage eINSTANCE = RuntimemodelPackageImpl.init();

  /**
   * The meta object id for the '{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl <em>Diagnostic Runtime Entity</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl
   * @see com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getDiagnosticRuntimeEntity()
   * @generated
   */
  int DIAGNOSTIC_RUNTIME_ENTITY = 0;

  /**
   * The feature id for the '<em><b>Entity Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_RUNTIME_ENTITY__ENTITY_NAME = 0;

  /**
   * The feature id for the '<em><b>Instance Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_RUNTIME_ENTITY__INSTANCE_NAME = 1;

  /**
   * The feature id for the '<em><b>Logical Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_RUNTIME_ENTITY__LOGICAL_ID = 2;

  /**
   * The feature id for the '<em><b>System Entity Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_RUNTIME_ENTITY__SYSTEM_ENTITY_TYPE = 3;

  /**
   * The feature id for the '<em><b>Number Of Channels Entity Runs On</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_RUNTIME_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

  /**
   * The feature id for the '<em><b>Parent Device</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_RUNTIME_ENTITY__PARENT_DEVICE = 5;

  /**
   * The feature id for the '<em><b>Element Of Device Manager Boot Up Group</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_RUNTIME_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

  /**
   * The feature id for the '<em><b>Device Manager Boot Up Group Ordering</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_RUNTIME_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

  /**
   * The feature id for the '<em><b>Element Of Device Manager Communications Group</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_RUNTIME_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

  /**
   * The feature id for the '<em><b>Device Manager Communications Group Ordering</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_RUNTIME_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

  /**
   * The feature id for the '<em><b>Services</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_RUNTIME_ENTITY__SERVICES = 10;

  /**
   * The feature id for the '<em><b>Device Application</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_RUNTIME_ENTITY__DEVICE_APPLICATION = 11;

  /**
   * The number of structural features of the '<em>Diagnostic Runtime Entity</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_RUNTIME_ENTITY_FEATURE_COUNT = 12;

  /**
   * The meta object id for the '{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl <em>Diagnostic Server Entity</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl
   * @see com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getDiagnosticServerEntity()
   * @generated
   */
  int DIAGNOSTIC_SERVER_ENTITY = 1;

  /**
   * The feature id for the '<em><b>Entity Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__ENTITY_NAME = 0;

  /**
   * The feature id for the '<em><b>Instance Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__INSTANCE_NAME = 1;

  /**
   * The feature id for the '<em><b>Logical Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__LOGICAL_ID = 2;

  /**
   * The feature id for the '<em><b>System Entity Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__SYSTEM_ENTITY_TYPE = 3;

  /**
   * The feature id for the '<em><b>Number Of Channels Entity Runs On</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

  /**
   * The feature id for the '<em><b>Parent Device</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__PARENT_DEVICE = 5;

  /**
   * The feature id for the '<em><b>Element Of Device Manager Boot Up Group</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

  /**
   * The feature id for the '<em><b>Device Manager Boot Up Group Ordering</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

  /**
   * The feature id for the '<em><b>Element Of Device Manager Communications Group</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

  /**
   * The feature id for the '<em><b>Device Manager Communications Group Ordering</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

  /**
   * The feature id for the '<em><b>Services</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__SERVICES = 10;

  /**
   * The feature id for the '<em><b>Device Application</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__DEVICE_APPLICATION = 11;

  /**
   * The feature id for the '<em><b>Device DRT id</b></em>' attribute list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__DEVICE_DR_TID = 12;

  /**
   * The feature id for the '<em><b>Opc Device DRT Tid</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__OPC_DEVICE_DR_TID = 13;

  /**
   * The feature id for the '<em><b>Pas PCDR Tid</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__PAS_PCDR_TID = 14;

  /**
   * The feature id for the '<em><b>Dsv Code Mappings</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__DSV_CODE_MAPPINGS = 15;

  /**
   * The feature id for the '<em><b>Dsv Location Information</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__DSV_LOCATION_INFORMATION = 16;

  /**
   * The feature id for the '<em><b>Dsv Parameter Mappings</b></em>' attribute list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY__DSV_PARAMETER_MAPPINGS = 17;

  /**
   * The number of structural features of the '<em>Diagnostic Server Entity</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int DIAGNOSTIC_SERVER_ENTITY_FEATURE_COUNT = 18;

  /**
   * The meta object id for the '{@link com.dravera.pas.diag.runtime.runtimemodel.impl.CodeMappingHolderImpl <em>Code Mapping Holder</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.diag.runtime.runtimemodel.impl.CodeMappingHolderImpl
   * @see com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getCodeMappingHolder()
   * @generated
   */
  int CODE_MAPPING_HOLDER = 2;

  /**
   * The feature id for the '<em><b>From Range</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CODE_MAPPING_HOLDER__FROM_RANGE = 0;

  /**
   * The feature id for the '<em><b>To Range</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CODE_MAPPING_HOLDER__TO_RANGE = 1;

  /**
   * The feature id for the '<em><b>Target Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CODE_MAPPING_HOLDER__TARGET_TYPE = 2;

  /**
   * The feature id for the '<em><b>Address</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CODE_MAPPING_HOLDER__ADDRESS = 3;

  /**
   * The feature id for the '<em><b>Block Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CODE_MAPPING_HOLDER__BLOCK_ID = 4;

  /**
   * The number of structural features of the '<em>Code Mapping Holder</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CODE_MAPPING_HOLDER_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.dravera.pas.diag.runtime.runtimemodel.impl.LocationInformationHolderImpl <em>Location Information Holder</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.diag.runtime.runtimemodel.impl.LocationInformationHolderImpl
   * @see com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getLocationInformationHolder()
   * @generated
   */
  int LOCATION_INFORMATION_HOLDER = 3;

  /**
   * The feature id for the '<em><b>Equipment Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LOCATION_INFORMATION_HOLDER__EQUIPMENT_ID = 0;

  /**
   * The feature id for the '<em><b>Device Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LOCATION_INFORMATION_HOLDER__DEVICE_NAME = 1;

  /**
   * The feature id for the '<em><b>Location Description</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LOCATION_INFORMATION_HOLDER__LOCATION_DESCRIPTION = 2;

  /**
   * The feature id for the '<em><b>Physical Location</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LOCATION_INFORMATION_HOLDER__PHYSICAL_LOCATION = 3;

  /**
   * The number of structural features of the '<em>Location Information Holder</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int LOCATION_INFORMATION_HOLDER_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.dravera.pas.diag.runtime.runtimemodel.impl.ParameterMappingHolderImpl <em>Parameter Mapping Holder</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.diag.runtime.runtimemodel.impl.ParameterMappingHolderImpl
   * @see com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getParameterMappingHolder()
   * @generated
   */
  int PARAMETER_MAPPING_HOLDER = 4;

  /**
   * The feature id for the '<em><b>Engineering Data</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PARAMETER_MAPPING_HOLDER__ENGINEERING_DATA = 0;

  /**
   * The feature id for the '<em><b>Parameter Placement ID</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PARAMETER_MAPPING_HOLDER__PARAMETER_PLACEMENT_ID = 1;

  /**
   * The number of structural features of the '<em>Parameter Mapping Holder</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PARAMETER_MAPPING_HOLDER_FEATURE_COUNT = 2;

  /**
   * Returns the meta object for class '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity <em>Diagnostic Runtime Entity</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Diagnostic Runtime Entity</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity
   * @generated
   */
  EClass getDiagnosticRuntimeEntity();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity <em>Diagnostic Server Entity</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Diagnostic Server Entity</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity
   * @generated
   */
  EClass getDiagnosticServerEntity();

  /**
   * Returns the meta object for the attribute list '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDeviceDRTid <em>Device DRT id</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute list '<em>Device DRT id</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDeviceDRTid()
   * @see #getDiagnosticServerEntity()
   * @generated
   */
  EAttribute getDiagnosticServerEntity_DeviceDRTid();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getOpcDeviceDRTid <em>Opc Device DRT Tid</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Opc Device DRT Tid</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getOpcDeviceDRTid()
   * @see #getDiagnosticServerEntity()
   * @generated
   */
  EAttribute getDiagnosticServerEntity_OpcDeviceDRTid();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getPasPCDRTid <em>Pas PCDR Tid</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Pas PCDR Tid</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getPasPCDRTid()
   * @see #getDiagnosticServerEntity()
   * @generated
   */
  EAttribute getDiagnosticServerEntity_PasPCDRTid();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvCodeMappings <em>Dsv Code Mappings</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Dsv Code Mappings</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvCodeMappings()
   * @see #getDiagnosticServerEntity()
   * @generated
   */
  EAttribute getDiagnosticServerEntity_DsvCodeMappings();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvLocationInformation <em>Dsv Location Information</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Dsv Location Information</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvLocationInformation()
   * @see #getDiagnosticServerEntity()
   * @generated
   */
  EAttribute getDiagnosticServerEntity_DsvLocationInformation();

  /**
   * Returns the meta object for the attribute list '{@link com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvParameterMappings <em>Dsv Parameter Mappings</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute list '<em>Dsv Parameter Mappings</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity#getDsvParameterMappings()
   * @see #getDiagnosticServerEntity()
   * @generated
   */
  EAttribute getDiagnosticServerEntity_DsvParameterMappings();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder <em>Code Mapping Holder</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Code Mapping Holder</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder
   * @generated
   */
  EClass getCodeMappingHolder();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getFromRange <em>From Range</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>From Range</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getFromRange()
   * @see #getCodeMappingHolder()
   * @generated
   */
  EAttribute getCodeMappingHolder_FromRange();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getToRange <em>To Range</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>To Range</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getToRange()
   * @see #getCodeMappingHolder()
   * @generated
   */
  EAttribute getCodeMappingHolder_ToRange();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getTargetType <em>Target Type</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Target Type</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getTargetType()
   * @see #getCodeMappingHolder()
   * @generated
   */
  EAttribute getCodeMappingHolder_TargetType();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getAddress <em>Address</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Address</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getAddress()
   * @see #getCodeMappingHolder()
   * @generated
   */
  EAttribute getCodeMappingHolder_Address();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getBlockId <em>Block Id</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Block Id</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder#getBlockId()
   * @see #getCodeMappingHolder()
   * @generated
   */
  EAttribute getCodeMappingHolder_BlockId();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder <em>Location Information Holder</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Location Information Holder</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder
   * @generated
   */
  EClass getLocationInformationHolder();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getEquipmentId <em>Equipment Id</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Equipment Id</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getEquipmentId()
   * @see #getLocationInformationHolder()
   * @generated
   */
  EAttribute getLocationInformationHolder_EquipmentId();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getDeviceName <em>Device Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Device Name</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getDeviceName()
   * @see #getLocationInformationHolder()
   * @generated
   */
  EAttribute getLocationInformationHolder_DeviceName();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getLocationDescription <em>Location Description</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Location Description</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getLocationDescription()
   * @see #getLocationInformationHolder()
   * @generated
   */
  EAttribute getLocationInformationHolder_LocationDescription();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getPhysicalLocation <em>Physical Location</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Physical Location</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder#getPhysicalLocation()
   * @see #getLocationInformationHolder()
   * @generated
   */
  EAttribute getLocationInformationHolder_PhysicalLocation();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder <em>Parameter Mapping Holder</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Parameter Mapping Holder</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder
   * @generated
   */
  EClass getParameterMappingHolder();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder#getEngineeringData <em>Engineering Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Engineering Data</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder#getEngineeringData()
   * @see #getParameterMappingHolder()
   * @generated
   */
  EAttribute getParameterMappingHolder_EngineeringData();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder#getParameterPlacementID <em>Parameter Placement ID</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Parameter Placement ID</em>'.
   * @see com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder#getParameterPlacementID()
   * @see #getParameterMappingHolder()
   * @generated
   */
  EAttribute getParameterMappingHolder_ParameterPlacementID();

  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  RuntimemodelFactory getRuntimemodelFactory();

  /**
   * <!-- begin-user-doc -->
   * Defines literals for the meta objects that represent
   * <ul>
   *   <li>each class,</li>
   *   <li>each feature of each class,</li>
   *   <li>each enum,</li>
   *   <li>and each data type</li>
   * </ul>
   * <!-- end-user-doc -->
   * @generated
   */
  interface Literals
  {
    /**
     * The meta object literal for the '{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl <em>Diagnostic Runtime Entity</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticRuntimeEntityImpl
     * @see com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getDiagnosticRuntimeEntity()
     * @generated
     */
    EClass DIAGNOSTIC_RUNTIME_ENTITY = eINSTANCE.getDiagnosticRuntimeEntity();

    /**
     * The meta object literal for the '{@link com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl <em>Diagnostic Server Entity</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.diag.runtime.runtimemodel.impl.DiagnosticServerEntityImpl
     * @see com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getDiagnosticServerEntity()
     * @generated
     */
    EClass DIAGNOSTIC_SERVER_ENTITY = eINSTANCE.getDiagnosticServerEntity();

    /**
     * The meta object literal for the '<em><b>Device DRT id</b></em>' attribute list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute DIAGNOSTIC_SERVER_ENTITY__DEVICE_DR_TID = eINSTANCE.getDiagnosticServerEntity_DeviceDRTid();

    /**
     * The meta object literal for the '<em><b>Opc Device DRT Tid</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute DIAGNOSTIC_SERVER_ENTITY__OPC_DEVICE_DR_TID = eINSTANCE.getDiagnosticServerEntity_OpcDeviceDRTid();

    /**
     * The meta object literal for the '<em><b>Pas PCDR Tid</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute DIAGNOSTIC_SERVER_ENTITY__PAS_PCDR_TID = eINSTANCE.getDiagnosticServerEntity_PasPCDRTid();

    /**
     * The meta object literal for the '<em><b>Dsv Code Mappings</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute DIAGNOSTIC_SERVER_ENTITY__DSV_CODE_MAPPINGS = eINSTANCE.getDiagnosticServerEntity_DsvCodeMappings();

    /**
     * The meta object literal for the '<em><b>Dsv Location Information</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute DIAGNOSTIC_SERVER_ENTITY__DSV_LOCATION_INFORMATION = eINSTANCE.getDiagnosticServerEntity_DsvLocationInformation();

    /**
     * The meta object literal for the '<em><b>Dsv Parameter Mappings</b></em>' attribute list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute DIAGNOSTIC_SERVER_ENTITY__DSV_PARAMETER_MAPPINGS = eINSTANCE.getDiagnosticServerEntity_DsvParameterMappings();

    /**
     * The meta object literal for the '{@link com.dravera.pas.diag.runtime.runtimemodel.impl.CodeMappingHolderImpl <em>Code Mapping Holder</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.diag.runtime.runtimemodel.impl.CodeMappingHolderImpl
     * @see com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getCodeMappingHolder()
     * @generated
     */
    EClass CODE_MAPPING_HOLDER = eINSTANCE.getCodeMappingHolder();

    /**
     * The meta object literal for the '<em><b>From Range</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute CODE_MAPPING_HOLDER__FROM_RANGE = eINSTANCE.getCodeMappingHolder_FromRange();

    /**
     * The meta object literal for the '<em><b>To Range</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute CODE_MAPPING_HOLDER__TO_RANGE = eINSTANCE.getCodeMappingHolder_ToRange();

    /**
     * The meta object literal for the '<em><b>Target Type</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute CODE_MAPPING_HOLDER__TARGET_TYPE = eINSTANCE.getCodeMappingHolder_TargetType();

    /**
     * The meta object literal for the '<em><b>Address</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute CODE_MAPPING_HOLDER__ADDRESS = eINSTANCE.getCodeMappingHolder_Address();

    /**
     * The meta object literal for the '<em><b>Block Id</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute CODE_MAPPING_HOLDER__BLOCK_ID = eINSTANCE.getCodeMappingHolder_BlockId();

    /**
     * The meta object literal for the '{@link com.dravera.pas.diag.runtime.runtimemodel.impl.LocationInformationHolderImpl <em>Location Information Holder</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.diag.runtime.runtimemodel.impl.LocationInformationHolderImpl
     * @see com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getLocationInformationHolder()
     * @generated
     */
    EClass LOCATION_INFORMATION_HOLDER = eINSTANCE.getLocationInformationHolder();

    /**
     * The meta object literal for the '<em><b>Equipment Id</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute LOCATION_INFORMATION_HOLDER__EQUIPMENT_ID = eINSTANCE.getLocationInformationHolder_EquipmentId();

    /**
     * The meta object literal for the '<em><b>Device Name</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute LOCATION_INFORMATION_HOLDER__DEVICE_NAME = eINSTANCE.getLocationInformationHolder_DeviceName();

    /**
     * The meta object literal for the '<em><b>Location Description</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute LOCATION_INFORMATION_HOLDER__LOCATION_DESCRIPTION = eINSTANCE.getLocationInformationHolder_LocationDescription();

    /**
     * The meta object literal for the '<em><b>Physical Location</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute LOCATION_INFORMATION_HOLDER__PHYSICAL_LOCATION = eINSTANCE.getLocationInformationHolder_PhysicalLocation();

    /**
     * The meta object literal for the '{@link com.dravera.pas.diag.runtime.runtimemodel.impl.ParameterMappingHolderImpl <em>Parameter Mapping Holder</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.diag.runtime.runtimemodel.impl.ParameterMappingHolderImpl
     * @see com.dravera.pas.diag.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getParameterMappingHolder()
     * @generated
     */
    EClass PARAMETER_MAPPING_HOLDER = eINSTANCE.getParameterMappingHolder();

    /**
     * The meta object literal for the '<em><b>Engineering Data</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PARAMETER_MAPPING_HOLDER__ENGINEERING_DATA = eINSTANCE.getParameterMappingHolder_EngineeringData();

    /**
     * The meta object literal for the '<em><b>Parameter Placement ID</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PARAMETER_MAPPING_HOLDER__PARAMETER_PLACEMENT_ID = eINSTANCE.getParameterMappingHolder_ParameterPlacementID();

  }

} //RuntimemodelPackage
