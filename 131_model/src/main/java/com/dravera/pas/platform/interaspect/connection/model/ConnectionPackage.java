package com.dravera.pas.platform.interaspect.connection.model;

import com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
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
 * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory
 * @model kind="package"
 * @generated
 */
public interface ConnectionPackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "model";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "com.dravera.pas.platform.interaspect.connection.model";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    ConnectionPackage eINSTANCE = ConnectionPackageImpl.init();

    /**
     * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACSwitchImpl <em>IAC Switch</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACSwitchImpl
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACSwitch()
     * @generated
     */
    int IAC_SWITCH = 0;

    /**
     * The number of structural features of the '<em>IAC Switch</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_SWITCH_FEATURE_COUNT = 0;

    /**
     * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitorImpl <em>IAC Visitor</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitorImpl
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACVisitor()
     * @generated
     */
    int IAC_VISITOR = 1;

    /**
     * The feature id for the '<em><b>Stop Visiting</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VISITOR__STOP_VISITING = 0;

    /**
     * The number of structural features of the '<em>IAC Visitor</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VISITOR_FEATURE_COUNT = 1;

    /**
     * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitableConnectionImpl <em>IAC Visitable Connection</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitableConnectionImpl
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACVisitableConnection()
     * @generated
     */
    int IAC_VISITABLE_CONNECTION = 2;

    /**
     * The number of structural features of the '<em>IAC Visitable Connection</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VISITABLE_CONNECTION_FEATURE_COUNT = 0;

    /**
     * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACConnectionImpl <em>IAC Connection</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACConnectionImpl
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACConnection()
     * @generated
     */
    int IAC_CONNECTION = 3;

    /**
     * The feature id for the '<em><b>Configuration</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_CONNECTION__CONFIGURATION = 0;

    /**
     * The feature id for the '<em><b>Connected Interfaces</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_CONNECTION__CONNECTED_INTERFACES = 1;

    /**
     * The feature id for the '<em><b>Connected Interface Ids</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_CONNECTION__CONNECTED_INTERFACE_IDS = 2;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_CONNECTION__NAME = 3;

    /**
     * The number of structural features of the '<em>IAC Connection</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_CONNECTION_FEATURE_COUNT = 4;

    /**
     * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl <em>IAC Var To Var Connection</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACVarToVarConnection()
     * @generated
     */
    int IAC_VAR_TO_VAR_CONNECTION = 4;

    /**
     * The feature id for the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VAR_TO_VAR_CONNECTION__ID = 0;

    /**
     * The feature id for the '<em><b>Children</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VAR_TO_VAR_CONNECTION__CHILDREN = 1;

    /**
     * The feature id for the '<em><b>Object Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VAR_TO_VAR_CONNECTION__OBJECT_TYPE = 2;

    /**
     * The feature id for the '<em><b>Configuration</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VAR_TO_VAR_CONNECTION__CONFIGURATION = 3;

    /**
     * The feature id for the '<em><b>Connected Interfaces</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VAR_TO_VAR_CONNECTION__CONNECTED_INTERFACES = 4;

    /**
     * The feature id for the '<em><b>Connected Interface Ids</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VAR_TO_VAR_CONNECTION__CONNECTED_INTERFACE_IDS = 5;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VAR_TO_VAR_CONNECTION__NAME = 6;

    /**
     * The feature id for the '<em><b>Left</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VAR_TO_VAR_CONNECTION__LEFT = 7;

    /**
     * The feature id for the '<em><b>Left Already Set</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VAR_TO_VAR_CONNECTION__LEFT_ALREADY_SET = 8;

    /**
     * The feature id for the '<em><b>Right</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VAR_TO_VAR_CONNECTION__RIGHT = 9;

    /**
     * The feature id for the '<em><b>Right Already Set</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VAR_TO_VAR_CONNECTION__RIGHT_ALREADY_SET = 10;

    /**
     * The number of structural features of the '<em>IAC Var To Var Connection</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_VAR_TO_VAR_CONNECTION_FEATURE_COUNT = 11;

    /**
     * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToVarConnectionImpl <em>IAC Exec To Var Connection</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToVarConnectionImpl
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACExecToVarConnection()
     * @generated
     */
    int IAC_EXEC_TO_VAR_CONNECTION = 5;

    /**
     * The feature id for the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_VAR_CONNECTION__ID = 0;

    /**
     * The feature id for the '<em><b>Children</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_VAR_CONNECTION__CHILDREN = 1;

    /**
     * The feature id for the '<em><b>Object Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_VAR_CONNECTION__OBJECT_TYPE = 2;

    /**
     * The feature id for the '<em><b>Configuration</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_VAR_CONNECTION__CONFIGURATION = 3;

    /**
     * The feature id for the '<em><b>Connected Interfaces</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_VAR_CONNECTION__CONNECTED_INTERFACES = 4;

    /**
     * The feature id for the '<em><b>Connected Interface Ids</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_VAR_CONNECTION__CONNECTED_INTERFACE_IDS = 5;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_VAR_CONNECTION__NAME = 6;

    /**
     * The feature id for the '<em><b>Exec</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_VAR_CONNECTION__EXEC = 7;

    /**
     * The feature id for the '<em><b>Exec Already Set</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_VAR_CONNECTION__EXEC_ALREADY_SET = 8;

    /**
     * The feature id for the '<em><b>Var</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_VAR_CONNECTION__VAR = 9;

    /**
     * The feature id for the '<em><b>Var Already Set</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_VAR_CONNECTION__VAR_ALREADY_SET = 10;

    /**
     * The number of structural features of the '<em>IAC Exec To Var Connection</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_VAR_CONNECTION_FEATURE_COUNT = 11;

    /**
     * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionModelRootImpl <em>Connection Model Root</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionModelRootImpl
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getConnectionModelRoot()
     * @generated
     */
    int CONNECTION_MODEL_ROOT = 6;

    /**
     * The feature id for the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_MODEL_ROOT__ID = 0;

    /**
     * The feature id for the '<em><b>Children</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_MODEL_ROOT__CHILDREN = 1;

    /**
     * The feature id for the '<em><b>Object Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_MODEL_ROOT__OBJECT_TYPE = 2;

    /**
     * The feature id for the '<em><b>Configuration</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_MODEL_ROOT__CONFIGURATION = 3;

    /**
     * The feature id for the '<em><b>Connected Interfaces</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_MODEL_ROOT__CONNECTED_INTERFACES = 4;

    /**
     * The feature id for the '<em><b>Connected Interface Ids</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_MODEL_ROOT__CONNECTED_INTERFACE_IDS = 5;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_MODEL_ROOT__NAME = 6;

    /**
     * The feature id for the '<em><b>Connections</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_MODEL_ROOT__CONNECTIONS = 7;

    /**
     * The number of structural features of the '<em>Connection Model Root</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_MODEL_ROOT_FEATURE_COUNT = 8;

    /**
     * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl <em>IAC Exec To Exec Connection</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACExecToExecConnection()
     * @generated
     */
    int IAC_EXEC_TO_EXEC_CONNECTION = 7;

    /**
     * The feature id for the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_EXEC_CONNECTION__ID = 0;

    /**
     * The feature id for the '<em><b>Children</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_EXEC_CONNECTION__CHILDREN = 1;

    /**
     * The feature id for the '<em><b>Object Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_EXEC_CONNECTION__OBJECT_TYPE = 2;

    /**
     * The feature id for the '<em><b>Configuration</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_EXEC_CONNECTION__CONFIGURATION = 3;

    /**
     * The feature id for the '<em><b>Connected Interfaces</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_EXEC_CONNECTION__CONNECTED_INTERFACES = 4;

    /**
     * The feature id for the '<em><b>Connected Interface Ids</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_EXEC_CONNECTION__CONNECTED_INTERFACE_IDS = 5;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_EXEC_CONNECTION__NAME = 6;

    /**
     * The feature id for the '<em><b>Right</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_EXEC_CONNECTION__RIGHT = 7;

    /**
     * The feature id for the '<em><b>Left</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_EXEC_CONNECTION__LEFT = 8;

    /**
     * The feature id for the '<em><b>Left Already Set</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_EXEC_CONNECTION__LEFT_ALREADY_SET = 9;

    /**
     * The feature id for the '<em><b>Right Already Set</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_EXEC_CONNECTION__RIGHT_ALREADY_SET = 10;

    /**
     * The number of structural features of the '<em>IAC Exec To Exec Connection</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_EXEC_TO_EXEC_CONNECTION_FEATURE_COUNT = 11;

    /**
     * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionConfigurationImpl <em>Connection Configuration</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionConfigurationImpl
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getConnectionConfiguration()
     * @generated
     */
    int CONNECTION_CONFIGURATION = 8;

    /**
     * The feature id for the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_CONFIGURATION__ID = 0;

    /**
     * The feature id for the '<em><b>Children</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_CONFIGURATION__CHILDREN = 1;

    /**
     * The feature id for the '<em><b>Object Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_CONFIGURATION__OBJECT_TYPE = 2;

    /**
     * The feature id for the '<em><b>Cycle Time</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_CONFIGURATION__CYCLE_TIME = 3;

    /**
     * The feature id for the '<em><b>Timeout</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_CONFIGURATION__TIMEOUT = 4;

    /**
     * The feature id for the '<em><b>Task Configuration</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_CONFIGURATION__TASK_CONFIGURATION = 5;

    /**
     * The number of structural features of the '<em>Connection Configuration</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONNECTION_CONFIGURATION_FEATURE_COUNT = 6;

    /**
     * The meta object id for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACAgreeConnectionImpl <em>IAC Agree Connection</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACAgreeConnectionImpl
     * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACAgreeConnection()
     * @generated
     */
    int IAC_AGREE_CONNECTION = 9;

    /**
     * The feature id for the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_AGREE_CONNECTION__ID = 0;

    /**
     * The feature id for the '<em><b>Children</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_AGREE_CONNECTION__CHILDREN = 1;

    /**
     * The feature id for the '<em><b>Object Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_AGREE_CONNECTION__OBJECT_TYPE = 2;

    /**
     * The feature id for the '<em><b>Configuration</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_AGREE_CONNECTION__CONFIGURATION = 3;

    /**
     * The feature id for the '<em><b>Connected Interfaces</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_AGREE_CONNECTION__CONNECTED_INTERFACES = 4;

    /**
     * The feature id for the '<em><b>Connected Interface Ids</b></em>' attribute list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_AGREE_CONNECTION__CONNECTED_INTERFACE_IDS = 5;

    /**
     * The feature id for the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_AGREE_CONNECTION__NAME = 6;

    /**
     * The feature id for the '<em><b>Agree Side</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_AGREE_CONNECTION__AGREE_SIDE = 7;

    /**
     * The feature id for the '<em><b>Agree Side Already Set</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_AGREE_CONNECTION__AGREE_SIDE_ALREADY_SET = 8;

    /**
     * The feature id for the '<em><b>Fs Output Side</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_AGREE_CONNECTION__FS_OUTPUT_SIDE = 9;

    /**
     * The feature id for the '<em><b>Fs Output Side Already Set</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_AGREE_CONNECTION__FS_OUTPUT_SIDE_ALREADY_SET = 10;

    /**
     * The number of structural features of the '<em>IAC Agree Connection</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int IAC_AGREE_CONNECTION_FEATURE_COUNT = 11;


    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.IACSwitch <em>IAC Switch</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>IAC Switch</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACSwitch
     * @generated
     */
    EClass getIACSwitch();

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.IACVisitor <em>IAC Visitor</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>IAC Visitor</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACVisitor
     * @generated
     */
    EClass getIACVisitor();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.connection.model.IACVisitor#isStopVisiting <em>Stop Visiting</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Stop Visiting</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACVisitor#isStopVisiting()
     * @see #getIACVisitor()
     * @generated
     */
    EAttribute getIACVisitor_StopVisiting();

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection <em>IAC Visitable Connection</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>IAC Visitable Connection</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACVisitableConnection
     * @generated
     */
    EClass getIACVisitableConnection();

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.IACConnection <em>IAC Connection</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>IAC Connection</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACConnection
     * @generated
     */
    EClass getIACConnection();

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.platform.interaspect.connection.model.IACConnection#getConfiguration <em>Configuration</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Configuration</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACConnection#getConfiguration()
     * @see #getIACConnection()
     * @generated
     */
    EReference getIACConnection_Configuration();

    /**
     * Returns the meta object for the reference list '{@link com.dravera.pas.platform.interaspect.connection.model.IACConnection#getConnectedInterfaces <em>Connected Interfaces</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference list '<em>Connected Interfaces</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACConnection#getConnectedInterfaces()
     * @see #getIACConnection()
     * @generated
     */
    EReference getIACConnection_ConnectedInterfaces();

    /**
     * Returns the meta object for the attribute list '{@link com.dravera.pas.platform.interaspect.connection.model.IACConnection#getConnectedInterfaceIds <em>Connected Interface Ids</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute list '<em>Connected Interface Ids</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACConnection#getConnectedInterfaceIds()
     * @see #getIACConnection()
     * @generated
     */
    EAttribute getIACConnection_ConnectedInterfaceIds();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.connection.model.IACConnection#getName <em>Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACConnection#getName()
     * @see #getIACConnection()
     * @generated
     */
    EAttribute getIACConnection_Name();

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection <em>IAC Var To Var Connection</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>IAC Var To Var Connection</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection
     * @generated
     */
    EClass getIACVarToVarConnection();

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection#getLeft <em>Left</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Left</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection#getLeft()
     * @see #getIACVarToVarConnection()
     * @generated
     */
    EReference getIACVarToVarConnection_Left();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection#isLeftAlreadySet <em>Left Already Set</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Left Already Set</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection#isLeftAlreadySet()
     * @see #getIACVarToVarConnection()
     * @generated
     */
    EAttribute getIACVarToVarConnection_LeftAlreadySet();

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection#getRight <em>Right</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Right</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection#getRight()
     * @see #getIACVarToVarConnection()
     * @generated
     */
    EReference getIACVarToVarConnection_Right();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection#isRightAlreadySet <em>Right Already Set</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Right Already Set</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection#isRightAlreadySet()
     * @see #getIACVarToVarConnection()
     * @generated
     */
    EAttribute getIACVarToVarConnection_RightAlreadySet();

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection <em>IAC Exec To Var Connection</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>IAC Exec To Var Connection</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection
     * @generated
     */
    EClass getIACExecToVarConnection();

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection#getExec <em>Exec</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Exec</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection#getExec()
     * @see #getIACExecToVarConnection()
     * @generated
     */
    EReference getIACExecToVarConnection_Exec();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection#isExecAlreadySet <em>Exec Already Set</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Exec Already Set</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection#isExecAlreadySet()
     * @see #getIACExecToVarConnection()
     * @generated
     */
    EAttribute getIACExecToVarConnection_ExecAlreadySet();

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection#getVar <em>Var</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Var</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection#getVar()
     * @see #getIACExecToVarConnection()
     * @generated
     */
    EReference getIACExecToVarConnection_Var();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection#isVarAlreadySet <em>Var Already Set</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Var Already Set</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection#isVarAlreadySet()
     * @see #getIACExecToVarConnection()
     * @generated
     */
    EAttribute getIACExecToVarConnection_VarAlreadySet();

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot <em>Connection Model Root</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Connection Model Root</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot
     * @generated
     */
    EClass getConnectionModelRoot();

    /**
     * Returns the meta object for the reference list '{@link com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot#getConnections <em>Connections</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference list '<em>Connections</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot#getConnections()
     * @see #getConnectionModelRoot()
     * @generated
     */
    EReference getConnectionModelRoot_Connections();

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection <em>IAC Exec To Exec Connection</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>IAC Exec To Exec Connection</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection
     * @generated
     */
    EClass getIACExecToExecConnection();

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection#getRight <em>Right</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Right</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection#getRight()
     * @see #getIACExecToExecConnection()
     * @generated
     */
    EReference getIACExecToExecConnection_Right();

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection#getLeft <em>Left</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Left</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection#getLeft()
     * @see #getIACExecToExecConnection()
     * @generated
     */
    EReference getIACExecToExecConnection_Left();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection#isLeftAlreadySet <em>Left Already Set</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Left Already Set</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection#isLeftAlreadySet()
     * @see #getIACExecToExecConnection()
     * @generated
     */
    EAttribute getIACExecToExecConnection_LeftAlreadySet();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection#isRightAlreadySet <em>Right Already Set</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Right Already Set</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection#isRightAlreadySet()
     * @see #getIACExecToExecConnection()
     * @generated
     */
    EAttribute getIACExecToExecConnection_RightAlreadySet();

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration <em>Connection Configuration</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Connection Configuration</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration
     * @generated
     */
    EClass getConnectionConfiguration();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration#getCycleTime <em>Cycle Time</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Cycle Time</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration#getCycleTime()
     * @see #getConnectionConfiguration()
     * @generated
     */
    EAttribute getConnectionConfiguration_CycleTime();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration#getTimeout <em>Timeout</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Timeout</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration#getTimeout()
     * @see #getConnectionConfiguration()
     * @generated
     */
    EAttribute getConnectionConfiguration_Timeout();

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration#getTaskConfiguration <em>Task Configuration</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Task Configuration</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.ConnectionConfiguration#getTaskConfiguration()
     * @see #getConnectionConfiguration()
     * @generated
     */
    EReference getConnectionConfiguration_TaskConfiguration();

    /**
     * Returns the meta object for class '{@link com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection <em>IAC Agree Connection</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>IAC Agree Connection</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection
     * @generated
     */
    EClass getIACAgreeConnection();

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection#getAgreeSide <em>Agree Side</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Agree Side</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection#getAgreeSide()
     * @see #getIACAgreeConnection()
     * @generated
     */
    EReference getIACAgreeConnection_AgreeSide();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection#isAgreeSideAlreadySet <em>Agree Side Already Set</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Agree Side Already Set</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection#isAgreeSideAlreadySet()
     * @see #getIACAgreeConnection()
     * @generated
     */
    EAttribute getIACAgreeConnection_AgreeSideAlreadySet();

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection#getFsOutputSide <em>Fs Output Side</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Fs Output Side</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection#getFsOutputSide()
     * @see #getIACAgreeConnection()
     * @generated
     */
    EReference getIACAgreeConnection_FsOutputSide();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection#isFsOutputSideAlreadySet <em>Fs Output Side Already Set</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Fs Output Side Already Set</em>'.
     * @see com.dravera.pas.platform.interaspect.connection.model.IACAgreeConnection#isFsOutputSideAlreadySet()
     * @see #getIACAgreeConnection()
     * @generated
     */
    EAttribute getIACAgreeConnection_FsOutputSideAlreadySet();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    ConnectionFactory getConnectionFactory();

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
     */
    interface Literals
    {
        /**
         * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACSwitchImpl <em>IAC Switch</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACSwitchImpl
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACSwitch()
        * @generated
         */
        EClass IAC_SWITCH = eINSTANCE.getIACSwitch();

        /**
         * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitorImpl <em>IAC Visitor</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitorImpl
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACVisitor()
        * @generated
         */
        EClass IAC_VISITOR = eINSTANCE.getIACVisitor();

        /**
         * The meta object literal for the '<em><b>Stop Visiting</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute IAC_VISITOR__STOP_VISITING = eINSTANCE.getIACVisitor_StopVisiting();

        /**
         * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitableConnectionImpl <em>IAC Visitable Connection</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACVisitableConnectionImpl
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACVisitableConnection()
        * @generated
         */
        EClass IAC_VISITABLE_CONNECTION = eINSTANCE.getIACVisitableConnection();

        /**
         * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACConnectionImpl <em>IAC Connection</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACConnectionImpl
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACConnection()
        * @generated
         */
        EClass IAC_CONNECTION = eINSTANCE.getIACConnection();

        /**
         * The meta object literal for the '<em><b>Configuration</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference IAC_CONNECTION__CONFIGURATION = eINSTANCE.getIACConnection_Configuration();

        /**
         * The meta object literal for the '<em><b>Connected Interfaces</b></em>' reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference IAC_CONNECTION__CONNECTED_INTERFACES = eINSTANCE.getIACConnection_ConnectedInterfaces();

        /**
         * The meta object literal for the '<em><b>Connected Interface Ids</b></em>' attribute list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute IAC_CONNECTION__CONNECTED_INTERFACE_IDS = eINSTANCE.getIACConnection_ConnectedInterfaceIds();

        /**
         * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute IAC_CONNECTION__NAME = eINSTANCE.getIACConnection_Name();

        /**
         * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl <em>IAC Var To Var Connection</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACVarToVarConnectionImpl
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACVarToVarConnection()
        * @generated
         */
        EClass IAC_VAR_TO_VAR_CONNECTION = eINSTANCE.getIACVarToVarConnection();

        /**
         * The meta object literal for the '<em><b>Left</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference IAC_VAR_TO_VAR_CONNECTION__LEFT = eINSTANCE.getIACVarToVarConnection_Left();

        /**
         * The meta object literal for the '<em><b>Left Already Set</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute IAC_VAR_TO_VAR_CONNECTION__LEFT_ALREADY_SET = eINSTANCE.getIACVarToVarConnection_LeftAlreadySet();

        /**
         * The meta object literal for the '<em><b>Right</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference IAC_VAR_TO_VAR_CONNECTION__RIGHT = eINSTANCE.getIACVarToVarConnection_Right();

        /**
         * The meta object literal for the '<em><b>Right Already Set</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute IAC_VAR_TO_VAR_CONNECTION__RIGHT_ALREADY_SET = eINSTANCE.getIACVarToVarConnection_RightAlreadySet();

        /**
         * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToVarConnectionImpl <em>IAC Exec To Var Connection</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToVarConnectionImpl
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACExecToVarConnection()
        * @generated
         */
        EClass IAC_EXEC_TO_VAR_CONNECTION = eINSTANCE.getIACExecToVarConnection();

        /**
         * The meta object literal for the '<em><b>Exec</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference IAC_EXEC_TO_VAR_CONNECTION__EXEC = eINSTANCE.getIACExecToVarConnection_Exec();

        /**
         * The meta object literal for the '<em><b>Exec Already Set</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute IAC_EXEC_TO_VAR_CONNECTION__EXEC_ALREADY_SET = eINSTANCE.getIACExecToVarConnection_ExecAlreadySet();

        /**
         * The meta object literal for the '<em><b>Var</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference IAC_EXEC_TO_VAR_CONNECTION__VAR = eINSTANCE.getIACExecToVarConnection_Var();

        /**
         * The meta object literal for the '<em><b>Var Already Set</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute IAC_EXEC_TO_VAR_CONNECTION__VAR_ALREADY_SET = eINSTANCE.getIACExecToVarConnection_VarAlreadySet();

        /**
         * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionModelRootImpl <em>Connection Model Root</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionModelRootImpl
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getConnectionModelRoot()
        * @generated
         */
        EClass CONNECTION_MODEL_ROOT = eINSTANCE.getConnectionModelRoot();

        /**
         * The meta object literal for the '<em><b>Connections</b></em>' reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference CONNECTION_MODEL_ROOT__CONNECTIONS = eINSTANCE.getConnectionModelRoot_Connections();

        /**
         * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl <em>IAC Exec To Exec Connection</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACExecToExecConnectionImpl
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACExecToExecConnection()
        * @generated
         */
        EClass IAC_EXEC_TO_EXEC_CONNECTION = eINSTANCE.getIACExecToExecConnection();

        /**
         * The meta object literal for the '<em><b>Right</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference IAC_EXEC_TO_EXEC_CONNECTION__RIGHT = eINSTANCE.getIACExecToExecConnection_Right();

        /**
         * The meta object literal for the '<em><b>Left</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference IAC_EXEC_TO_EXEC_CONNECTION__LEFT = eINSTANCE.getIACExecToExecConnection_Left();

        /**
         * The meta object literal for the '<em><b>Left Already Set</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute IAC_EXEC_TO_EXEC_CONNECTION__LEFT_ALREADY_SET = eINSTANCE.getIACExecToExecConnection_LeftAlreadySet();

        /**
         * The meta object literal for the '<em><b>Right Already Set</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute IAC_EXEC_TO_EXEC_CONNECTION__RIGHT_ALREADY_SET = eINSTANCE.getIACExecToExecConnection_RightAlreadySet();

        /**
         * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionConfigurationImpl <em>Connection Configuration</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionConfigurationImpl
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getConnectionConfiguration()
        * @generated
         */
        EClass CONNECTION_CONFIGURATION = eINSTANCE.getConnectionConfiguration();

        /**
         * The meta object literal for the '<em><b>Cycle Time</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute CONNECTION_CONFIGURATION__CYCLE_TIME = eINSTANCE.getConnectionConfiguration_CycleTime();

        /**
         * The meta object literal for the '<em><b>Timeout</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute CONNECTION_CONFIGURATION__TIMEOUT = eINSTANCE.getConnectionConfiguration_Timeout();

        /**
         * The meta object literal for the '<em><b>Task Configuration</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference CONNECTION_CONFIGURATION__TASK_CONFIGURATION = eINSTANCE.getConnectionConfiguration_TaskConfiguration();

        /**
         * The meta object literal for the '{@link com.dravera.pas.platform.interaspect.connection.model.impl.IACAgreeConnectionImpl <em>IAC Agree Connection</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.IACAgreeConnectionImpl
        * @see com.dravera.pas.platform.interaspect.connection.model.impl.ConnectionPackageImpl#getIACAgreeConnection()
        * @generated
         */
        EClass IAC_AGREE_CONNECTION = eINSTANCE.getIACAgreeConnection();

        /**
         * The meta object literal for the '<em><b>Agree Side</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference IAC_AGREE_CONNECTION__AGREE_SIDE = eINSTANCE.getIACAgreeConnection_AgreeSide();

        /**
         * The meta object literal for the '<em><b>Agree Side Already Set</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute IAC_AGREE_CONNECTION__AGREE_SIDE_ALREADY_SET = eINSTANCE.getIACAgreeConnection_AgreeSideAlreadySet();

        /**
         * The meta object literal for the '<em><b>Fs Output Side</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference IAC_AGREE_CONNECTION__FS_OUTPUT_SIDE = eINSTANCE.getIACAgreeConnection_FsOutputSide();

        /**
         * The meta object literal for the '<em><b>Fs Output Side Already Set</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute IAC_AGREE_CONNECTION__FS_OUTPUT_SIDE_ALREADY_SET = eINSTANCE.getIACAgreeConnection_FsOutputSideAlreadySet();

    }

} //ConnectionPackage
