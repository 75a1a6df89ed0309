package com.dravera.pas.profinet.model.model;

import com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.profinet.model.model.ProfinetFactory
 * @generated
 */
public interface ProfinetPackage extends EPackage
{
  /**
   * <!-- begin-user-doc -->
   * The package name.
   * <!-- end-user-doc -->
   * @generated
   */
  String eNAME = "model"; //$NON-NLS-1$

  /**
   * <!-- begin-user-doc -->
   * The package namespace URI.
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_URI = "http://www.dravera.com/pas/profinet/model/1.0.0"; //$NON-NLS-1$

  /**
   * <!-- begin-user-doc -->
   * The package namespace name.
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_PREFIX = "com.dravera.pas.profinet.model"; //$NON-NLS-1$

  /**
   * <!-- begin-user-doc -->
   * The singleton instance of the package.
   * <!-- end-user-doc -->
   * @generated
   */
  ProfinetPackage eINSTANCE = ProfinetPackageImpl.init();

  /**
   * The meta object id for the '{@link com.dravera.pas.profinet.model.model.impl.ProfinetConfigurationImpl <em>Profinet Configuration</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetConfigurationImpl
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetConfiguration()
   * @generated
   */
  int PROFINET_CONFIGURATION = 0;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__ID = 0;

  /**
   * The feature id for the '<em><b>Children</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__CHILDREN = 1;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__OBJECT_TYPE = 2;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__NAME = 3;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__CREATION_DATE = 4;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__LAST_MODIFICATION_DATE = 5;

  /**
   * The feature id for the '<em><b>Version</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__VERSION = 6;

  /**
   * The feature id for the '<em><b>User</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__USER = 7;

  /**
   * The feature id for the '<em><b>Author</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__AUTHOR = 8;

  /**
   * The feature id for the '<em><b>Version Label</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__VERSION_LABEL = 9;

  /**
   * The feature id for the '<em><b>Comment</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__COMMENT = 10;

  /**
   * The feature id for the '<em><b>Parent Link</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__PARENT_LINK = 11;

  /**
   * The feature id for the '<em><b>Modules</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__MODULES = 12;

  /**
   * The feature id for the '<em><b>Cycletime</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__CYCLETIME = 13;

  /**
   * The feature id for the '<em><b>Diagnostic Group</b></em>' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP = 14;

  /**
   * The feature id for the '<em><b>Cycle Time Auto Calculated</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED = 15;

  /**
   * The number of structural features of the '<em>Profinet Configuration</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_CONFIGURATION_FEATURE_COUNT = 16;

  /**
   * The meta object id for the '{@link com.dravera.pas.profinet.model.model.impl.IProfinetModuleImpl <em>IProfinet Module</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.profinet.model.model.impl.IProfinetModuleImpl
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getIProfinetModule()
   * @generated
   */
  int IPROFINET_MODULE = 1;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int IPROFINET_MODULE__ID = 0;

  /**
   * The feature id for the '<em><b>Children</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int IPROFINET_MODULE__CHILDREN = 1;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int IPROFINET_MODULE__OBJECT_TYPE = 2;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int IPROFINET_MODULE__NAME = 3;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int IPROFINET_MODULE__CREATION_DATE = 4;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int IPROFINET_MODULE__LAST_MODIFICATION_DATE = 5;

  /**
   * The number of structural features of the '<em>IProfinet Module</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int IPROFINET_MODULE_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link com.dravera.pas.profinet.model.model.impl.ProfinetIMVariableImpl <em>Profinet IM Variable</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetIMVariableImpl
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetIMVariable()
   * @generated
   */
  int PROFINET_IM_VARIABLE = 3;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__ID = 0;

  /**
   * The feature id for the '<em><b>Children</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__CHILDREN = 1;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__OBJECT_TYPE = 2;

  /**
   * The feature id for the '<em><b>Interface Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__INTERFACE_NAME = 3;

  /**
   * The feature id for the '<em><b>Aspect Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__ASPECT_ID = 4;

  /**
   * The feature id for the '<em><b>Safetytype</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__SAFETYTYPE = 5;

  /**
   * The feature id for the '<em><b>Display Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__DISPLAY_NAME = 6;

  /**
   * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__INSTANCE_TREE = 7;

  /**
   * The feature id for the '<em><b>In Library</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__IN_LIBRARY = 8;

  /**
   * The feature id for the '<em><b>Datatype</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__DATATYPE = 9;

  /**
   * The feature id for the '<em><b>Input</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__INPUT = 10;

  /**
   * The feature id for the '<em><b>Output</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__OUTPUT = 11;

  /**
   * The feature id for the '<em><b>Path</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__PATH = 12;

  /**
   * The feature id for the '<em><b>Extensions</b></em>' attribute list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__EXTENSIONS = 13;

  /**
   * The feature id for the '<em><b>Sub Variables</b></em>' attribute list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__SUB_VARIABLES = 14;

  /**
   * The feature id for the '<em><b>Variable Parent</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__VARIABLE_PARENT = 15;

  /**
   * The feature id for the '<em><b>Referenced Exec</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE__REFERENCED_EXEC = 16;

  /**
   * The number of structural features of the '<em>Profinet IM Variable</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IM_VARIABLE_FEATURE_COUNT = 17;

  /**
   * The meta object id for the '{@link com.dravera.pas.profinet.model.model.impl.ProfinetIOPointImpl <em>IO Point</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetIOPointImpl
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetIOPoint()
   * @generated
   */
  int PROFINET_IO_POINT = 2;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__ID = 0;

  /**
   * The feature id for the '<em><b>Children</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__CHILDREN = 1;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__OBJECT_TYPE = 2;

  /**
   * The feature id for the '<em><b>Interface Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__INTERFACE_NAME = 3;

  /**
   * The feature id for the '<em><b>Aspect Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__ASPECT_ID = 4;

  /**
   * The feature id for the '<em><b>Safetytype</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__SAFETYTYPE = 5;

  /**
   * The feature id for the '<em><b>Display Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__DISPLAY_NAME = 6;

  /**
   * The feature id for the '<em><b>Instance Tree</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__INSTANCE_TREE = 7;

  /**
   * The feature id for the '<em><b>In Library</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__IN_LIBRARY = 8;

  /**
   * The feature id for the '<em><b>Datatype</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__DATATYPE = 9;

  /**
   * The feature id for the '<em><b>Input</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__INPUT = 10;

  /**
   * The feature id for the '<em><b>Output</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__OUTPUT = 11;

  /**
   * The feature id for the '<em><b>Path</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__PATH = 12;

  /**
   * The feature id for the '<em><b>Extensions</b></em>' attribute list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__EXTENSIONS = 13;

  /**
   * The feature id for the '<em><b>Sub Variables</b></em>' attribute list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__SUB_VARIABLES = 14;

  /**
   * The feature id for the '<em><b>Variable Parent</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__VARIABLE_PARENT = 15;

  /**
   * The feature id for the '<em><b>Referenced Exec</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT__REFERENCED_EXEC = 16;

  /**
   * The number of structural features of the '<em>IO Point</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_IO_POINT_FEATURE_COUNT = 17;

  /**
   * The meta object id for the '{@link com.dravera.pas.profinet.model.model.impl.ProfinetModuleCCAImpl <em>Profinet Module CCA</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetModuleCCAImpl
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetModuleCCA()
   * @generated
   */
  int PROFINET_MODULE_CCA = 4;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA__ID = IPROFINET_MODULE__ID;

  /**
   * The feature id for the '<em><b>Children</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA__CHILDREN = IPROFINET_MODULE__CHILDREN;

  /**
   * The feature id for the '<em><b>Object Type</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA__OBJECT_TYPE = IPROFINET_MODULE__OBJECT_TYPE;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA__NAME = IPROFINET_MODULE__NAME;

  /**
   * The feature id for the '<em><b>Creation Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA__CREATION_DATE = IPROFINET_MODULE__CREATION_DATE;

  /**
   * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA__LAST_MODIFICATION_DATE = IPROFINET_MODULE__LAST_MODIFICATION_DATE;

  /**
   * The feature id for the '<em><b>Datapoint</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA__DATAPOINT = IPROFINET_MODULE_FEATURE_COUNT + 0;

  /**
   * The feature id for the '<em><b>Slave Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA__SLAVE_NAME = IPROFINET_MODULE_FEATURE_COUNT + 1;

  /**
   * The feature id for the '<em><b>Slave Desc</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA__SLAVE_DESC = IPROFINET_MODULE_FEATURE_COUNT + 2;

  /**
   * The feature id for the '<em><b>Master Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA__MASTER_NAME = IPROFINET_MODULE_FEATURE_COUNT + 3;

  /**
   * The feature id for the '<em><b>Master Desc</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA__MASTER_DESC = IPROFINET_MODULE_FEATURE_COUNT + 4;

  /**
   * The feature id for the '<em><b>Comment</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA__COMMENT = IPROFINET_MODULE_FEATURE_COUNT + 5;

  /**
   * The feature id for the '<em><b>Slid</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA__SLID = IPROFINET_MODULE_FEATURE_COUNT + 6;

  /**
   * The number of structural features of the '<em>Profinet Module CCA</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_MODULE_CCA_FEATURE_COUNT = IPROFINET_MODULE_FEATURE_COUNT + 7;

  /**
   * The meta object id for the '{@link com.dravera.pas.profinet.model.model.impl.ProfinetDiagnosticGroupImpl <em>Diagnostic Group</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetDiagnosticGroupImpl
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetDiagnosticGroup()
   * @generated
   */
  int PROFINET_DIAGNOSTIC_GROUP = 5;

  /**
   * The feature id for the '<em><b>Profinet Diagnostics</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS = 0;

  /**
   * The number of structural features of the '<em>Diagnostic Group</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_DIAGNOSTIC_GROUP_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link com.dravera.pas.profinet.model.model.impl.ProfinetDiagnosticElementImpl <em>Diagnostic Element</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetDiagnosticElementImpl
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetDiagnosticElement()
   * @generated
   */
  int PROFINET_DIAGNOSTIC_ELEMENT = 6;

  /**
   * The feature id for the '<em><b>Key</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_DIAGNOSTIC_ELEMENT__KEY = 0;

  /**
   * The feature id for the '<em><b>Enabled</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_DIAGNOSTIC_ELEMENT__ENABLED = 1;

  /**
   * The number of structural features of the '<em>Diagnostic Element</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int PROFINET_DIAGNOSTIC_ELEMENT_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum <em>Diagnostic Enum</em>}' enum.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetDiagnosticEnum()
   * @generated
   */
  int PROFINET_DIAGNOSTIC_ENUM = 7;

  /**
   * The meta object id for the '<em>Long String</em>' data type.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see java.lang.String
   * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getLongString()
   * @generated
   */
  int LONG_STRING = 8;

  /**
   * Returns the meta object for class '{@link com.dravera.pas.profinet.model.model.ProfinetConfiguration <em>Profinet Configuration</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Profinet Configuration</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetConfiguration
   * @generated
   */
  EClass getProfinetConfiguration();

  /**
   * Returns the meta object for the containment reference list '{@link com.dravera.pas.profinet.model.model.ProfinetConfiguration#getModules <em>Modules</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Modules</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetConfiguration#getModules()
   * @see #getProfinetConfiguration()
   * @generated
   */
  EReference getProfinetConfiguration_Modules();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.profinet.model.model.ProfinetConfiguration#getCycletime <em>Cycletime</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Cycletime</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetConfiguration#getCycletime()
   * @see #getProfinetConfiguration()
   * @generated
   */
  EAttribute getProfinetConfiguration_Cycletime();

  /**
   * Returns the meta object for the containment reference '{@link com.dravera.pas.profinet.model.model.ProfinetConfiguration#getDiagnosticGroup <em>Diagnostic Group</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference '<em>Diagnostic Group</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetConfiguration#getDiagnosticGroup()
   * @see #getProfinetConfiguration()
   * @generated
   */
  EReference getProfinetConfiguration_DiagnosticGroup();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.profinet.model.model.ProfinetConfiguration#isCycleTimeAutoCalculated <em>Cycle Time Auto Calculated</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Cycle Time Auto Calculated</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetConfiguration#isCycleTimeAutoCalculated()
   * @see #getProfinetConfiguration()
   * @generated
   */
  EAttribute getProfinetConfiguration_CycleTimeAutoCalculated();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.profinet.model.model.IProfinetModule <em>IProfinet Module</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>IProfinet Module</em>'.
   * @see com.dravera.pas.profinet.model.model.IProfinetModule
   * @generated
   */
  EClass getIProfinetModule();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.profinet.model.model.ProfinetIOPoint <em>IO Point</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>IO Point</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetIOPoint
   * @generated
   */
  EClass getProfinetIOPoint();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.profinet.model.model.ProfinetIMVariable <em>Profinet IM Variable</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Profinet IM Variable</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetIMVariable
   * @generated
   */
  EClass getProfinetIMVariable();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.profinet.model.model.ProfinetModuleCCA <em>Profinet Module CCA</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Profinet Module CCA</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetModuleCCA
   * @generated
   */
  EClass getProfinetModuleCCA();

  /**
   * Returns the meta object for the reference '{@link com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getDatapoint <em>Datapoint</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference '<em>Datapoint</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getDatapoint()
   * @see #getProfinetModuleCCA()
   * @generated
   */
  EReference getProfinetModuleCCA_Datapoint();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getSlaveName <em>Slave Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Slave Name</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getSlaveName()
   * @see #getProfinetModuleCCA()
   * @generated
   */
  EAttribute getProfinetModuleCCA_SlaveName();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getSlaveDesc <em>Slave Desc</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Slave Desc</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getSlaveDesc()
   * @see #getProfinetModuleCCA()
   * @generated
   */
  EAttribute getProfinetModuleCCA_SlaveDesc();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getMasterName <em>Master Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Master Name</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getMasterName()
   * @see #getProfinetModuleCCA()
   * @generated
   */
  EAttribute getProfinetModuleCCA_MasterName();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getMasterDesc <em>Master Desc</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Master Desc</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getMasterDesc()
   * @see #getProfinetModuleCCA()
   * @generated
   */
  EAttribute getProfinetModuleCCA_MasterDesc();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getComment <em>Comment</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Comment</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getComment()
   * @see #getProfinetModuleCCA()
   * @generated
   */
  EAttribute getProfinetModuleCCA_Comment();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getSlid <em>Slid</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Slid</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetModuleCCA#getSlid()
   * @see #getProfinetModuleCCA()
   * @generated
   */
  EAttribute getProfinetModuleCCA_Slid();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup <em>Diagnostic Group</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Diagnostic Group</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup
   * @generated
   */
  EClass getProfinetDiagnosticGroup();

  /**
   * Returns the meta object for the containment reference list '{@link com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup#getProfinetDiagnostics <em>Profinet Diagnostics</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Profinet Diagnostics</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup#getProfinetDiagnostics()
   * @see #getProfinetDiagnosticGroup()
   * @generated
   */
  EReference getProfinetDiagnosticGroup_ProfinetDiagnostics();

  /**
   * Returns the meta object for class '{@link com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement <em>Diagnostic Element</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Diagnostic Element</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement
   * @generated
   */
  EClass getProfinetDiagnosticElement();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement#getKey <em>Key</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Key</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement#getKey()
   * @see #getProfinetDiagnosticElement()
   * @generated
   */
  EAttribute getProfinetDiagnosticElement_Key();

  /**
   * Returns the meta object for the attribute '{@link com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement#isEnabled <em>Enabled</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Enabled</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetDiagnosticElement#isEnabled()
   * @see #getProfinetDiagnosticElement()
   * @generated
   */
  EAttribute getProfinetDiagnosticElement_Enabled();

  /**
   * Returns the meta object for enum '{@link com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum <em>Diagnostic Enum</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for enum '<em>Diagnostic Enum</em>'.
   * @see com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum
   * @generated
   */
  EEnum getProfinetDiagnosticEnum();

  /**
   * Returns the meta object for data type '{@link java.lang.String <em>Long String</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for data type '<em>Long String</em>'.
   * @see java.lang.String
   * @generated
   */
  EDataType getLongString();

  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  ProfinetFactory getProfinetFactory();

  /**
   * <!-- begin-user-doc -->
   * Defines literals for the meta objects that represent
   * <ul>
   *   <li>each class,</li>
   *   <li>each feature of each class,</li>
   *   <li>each operation of each class,</li>
   *   <li>each enum,</li>
   *   <li>and each data type</li>
   * </ul>
   * <!-- end-user-doc -->
   * @generated
   */
  interface Literals
  {
    /**
     * The meta object literal for the '{@link com.dravera.pas.profinet.model.model.impl.ProfinetConfigurationImpl <em>Profinet Configuration</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetConfigurationImpl
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetConfiguration()
     * @generated
     */
    EClass PROFINET_CONFIGURATION = eINSTANCE.getProfinetConfiguration();

    /**
     * The meta object literal for the '<em><b>Modules</b></em>' containment reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference PROFINET_CONFIGURATION__MODULES = eINSTANCE.getProfinetConfiguration_Modules();

    /**
     * The meta object literal for the '<em><b>Cycletime</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PROFINET_CONFIGURATION__CYCLETIME = eINSTANCE.getProfinetConfiguration_Cycletime();

    /**
     * The meta object literal for the '<em><b>Diagnostic Group</b></em>' containment reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference PROFINET_CONFIGURATION__DIAGNOSTIC_GROUP = eINSTANCE.getProfinetConfiguration_DiagnosticGroup();

    /**
     * The meta object literal for the '<em><b>Cycle Time Auto Calculated</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PROFINET_CONFIGURATION__CYCLE_TIME_AUTO_CALCULATED = eINSTANCE.getProfinetConfiguration_CycleTimeAutoCalculated();

    /**
     * The meta object literal for the '{@link com.dravera.pas.profinet.model.model.impl.IProfinetModuleImpl <em>IProfinet Module</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.profinet.model.model.impl.IProfinetModuleImpl
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getIProfinetModule()
     * @generated
     */
    EClass IPROFINET_MODULE = eINSTANCE.getIProfinetModule();

    /**
     * The meta object literal for the '{@link com.dravera.pas.profinet.model.model.impl.ProfinetIOPointImpl <em>IO Point</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetIOPointImpl
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetIOPoint()
     * @generated
     */
    EClass PROFINET_IO_POINT = eINSTANCE.getProfinetIOPoint();

    /**
     * The meta object literal for the '{@link com.dravera.pas.profinet.model.model.impl.ProfinetIMVariableImpl <em>Profinet IM Variable</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetIMVariableImpl
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetIMVariable()
     * @generated
     */
    EClass PROFINET_IM_VARIABLE = eINSTANCE.getProfinetIMVariable();

    /**
     * The meta object literal for the '{@link com.dravera.pas.profinet.model.model.impl.ProfinetModuleCCAImpl <em>Profinet Module CCA</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetModuleCCAImpl
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetModuleCCA()
     * @generated
     */
    EClass PROFINET_MODULE_CCA = eINSTANCE.getProfinetModuleCCA();

    /**
     * The meta object literal for the '<em><b>Datapoint</b></em>' reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference PROFINET_MODULE_CCA__DATAPOINT = eINSTANCE.getProfinetModuleCCA_Datapoint();

    /**
     * The meta object literal for the '<em><b>Slave Name</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PROFINET_MODULE_CCA__SLAVE_NAME = eINSTANCE.getProfinetModuleCCA_SlaveName();

    /**
     * The meta object literal for the '<em><b>Slave Desc</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PROFINET_MODULE_CCA__SLAVE_DESC = eINSTANCE.getProfinetModuleCCA_SlaveDesc();

    /**
     * The meta object literal for the '<em><b>Master Name</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PROFINET_MODULE_CCA__MASTER_NAME = eINSTANCE.getProfinetModuleCCA_MasterName();

    /**
     * The meta object literal for the '<em><b>Master Desc</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PROFINET_MODULE_CCA__MASTER_DESC = eINSTANCE.getProfinetModuleCCA_MasterDesc();

    /**
     * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PROFINET_MODULE_CCA__COMMENT = eINSTANCE.getProfinetModuleCCA_Comment();

    /**
     * The meta object literal for the '<em><b>Slid</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PROFINET_MODULE_CCA__SLID = eINSTANCE.getProfinetModuleCCA_Slid();

    /**
     * The meta object literal for the '{@link com.dravera.pas.profinet.model.model.impl.ProfinetDiagnosticGroupImpl <em>Diagnostic Group</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetDiagnosticGroupImpl
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetDiagnosticGroup()
     * @generated
     */
    EClass PROFINET_DIAGNOSTIC_GROUP = eINSTANCE.getProfinetDiagnosticGroup();

    /**
     * The meta object literal for the '<em><b>Profinet Diagnostics</b></em>' containment reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference PROFINET_DIAGNOSTIC_GROUP__PROFINET_DIAGNOSTICS = eINSTANCE.getProfinetDiagnosticGroup_ProfinetDiagnostics();

    /**
     * The meta object literal for the '{@link com.dravera.pas.profinet.model.model.impl.ProfinetDiagnosticElementImpl <em>Diagnostic Element</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetDiagnosticElementImpl
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetDiagnosticElement()
     * @generated
     */
    EClass PROFINET_DIAGNOSTIC_ELEMENT = eINSTANCE.getProfinetDiagnosticElement();

    /**
     * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PROFINET_DIAGNOSTIC_ELEMENT__KEY = eINSTANCE.getProfinetDiagnosticElement_Key();

    /**
     * The meta object literal for the '<em><b>Enabled</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute PROFINET_DIAGNOSTIC_ELEMENT__ENABLED = eINSTANCE.getProfinetDiagnosticElement_Enabled();

    /**
     * The meta object literal for the '{@link com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum <em>Diagnostic Enum</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getProfinetDiagnosticEnum()
     * @generated
     */
    EEnum PROFINET_DIAGNOSTIC_ENUM = eINSTANCE.getProfinetDiagnosticEnum();

    /**
     * The meta object literal for the '<em>Long String</em>' data type.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see java.lang.String
     * @see com.dravera.pas.profinet.model.model.impl.ProfinetPackageImpl#getLongString()
     * @generated
     */
    EDataType LONG_STRING = eINSTANCE.getLongString();

  }

} //ProfinetPackage
