package com.dravera.pas.opcserver.runtime.runtimemodel;

import com.dravera.pas.opcserver.runtime.runtimemodel.impl.RuntimemodelPackageImpl;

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
 * @see com.dravera.pas.opcserver.runtime.runtimemodel.RuntimemodelFactory
 * @model kind="package"
 * @generated
 */
public interface RuntimemodelPackage extends EPackage {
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
	String eNS_URI = "http://www.dravera.com/pas/opcserver/runtime/model/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.opcserver.runtime.model";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	RuntimemodelPackage eINSTANCE = RuntimemodelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCServerEntityImpl <em>OPC Server Entity</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCServerEntityImpl
	 * @see com.dravera.pas.opcserver.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getOPCServerEntity()
	 * @generated
	 */
	int OPC_SERVER_ENTITY = 0;

	/**
	 * The feature id for the '<em><b>Entity Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY__ENTITY_NAME = 0;

	/**
	 * The feature id for the '<em><b>Instance Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY__INSTANCE_NAME = 1;

	/**
	 * The feature id for the '<em><b>Logical Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY__LOGICAL_ID = 2;

	/**
	 * The feature id for the '<em><b>System Entity Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY__SYSTEM_ENTITY_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Number Of Channels Entity Runs On</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	/**
	 * The feature id for the '<em><b>Parent Device</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY__PARENT_DEVICE = 5;

	/**
	 * The feature id for the '<em><b>Element Of Device Manager Bootup Group</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	/**
	 * The feature id for the '<em><b>Device Manager Bootup Group Ordering</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	/**
	 * The feature id for the '<em><b>Element Of Device Manager Communications Group</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	/**
	 * The feature id for the '<em><b>Device Manager Communications Group Ordering</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	/**
	 * The feature id for the '<em><b>Services</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY__SERVICES = 10;

	/**
	 * The feature id for the '<em><b>Device Application</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY__DEVICE_APPLICATION = 11;

	/**
	 * The feature id for the '<em><b>All Devices</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY__ALL_DEVICES = 12;

	/**
	 * The number of structural features of the '<em>OPC Server Entity</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPC_SERVER_ENTITY_FEATURE_COUNT = 13;

	/**
	 * The meta object id for the '{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl <em>OPCUA Server Entity</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl
	 * @see com.dravera.pas.opcserver.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getOPCUAServerEntity()
	 * @generated
	 */
	int OPCUA_SERVER_ENTITY = 1;

	/**
	 * The feature id for the '<em><b>Entity Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY__ENTITY_NAME = 0;

	/**
	 * The feature id for the '<em><b>Instance Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY__INSTANCE_NAME = 1;

	/**
	 * The feature id for the '<em><b>Logical Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY__LOGICAL_ID = 2;

	/**
	 * The feature id for the '<em><b>System Entity Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY__SYSTEM_ENTITY_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Number Of Channels Entity Runs On</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	/**
	 * The feature id for the '<em><b>Parent Device</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY__PARENT_DEVICE = 5;

	/**
	 * The feature id for the '<em><b>Element Of Device Manager Bootup Group</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	/**
	 * The feature id for the '<em><b>Device Manager Bootup Group Ordering</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	/**
	 * The feature id for the '<em><b>Element Of Device Manager Communications Group</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	/**
	 * The feature id for the '<em><b>Device Manager Communications Group Ordering</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	/**
	 * The feature id for the '<em><b>Services</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY__SERVICES = 10;

	/**
	 * The feature id for the '<em><b>Device Application</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY__DEVICE_APPLICATION = 11;

	/**
	 * The feature id for the '<em><b>All Devices</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY__ALL_DEVICES = 12;

	/**
	 * The number of structural features of the '<em>OPCUA Server Entity</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int OPCUA_SERVER_ENTITY_FEATURE_COUNT = 13;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.opcserver.runtime.runtimemodel.OPCServerEntity <em>OPC Server Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>OPC Server Entity</em>'.
	 * @see com.dravera.pas.opcserver.runtime.runtimemodel.OPCServerEntity
	 * @generated
	 */
	EClass getOPCServerEntity();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.opcserver.runtime.runtimemodel.OPCServerEntity#getAllDevices <em>All Devices</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>All Devices</em>'.
	 * @see com.dravera.pas.opcserver.runtime.runtimemodel.OPCServerEntity#getAllDevices()
	 * @see #getOPCServerEntity()
	 * @generated
	 */
	EReference getOPCServerEntity_AllDevices();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.opcserver.runtime.runtimemodel.OPCUAServerEntity <em>OPCUA Server Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>OPCUA Server Entity</em>'.
	 * @see com.dravera.pas.opcserver.runtime.runtimemodel.OPCUAServerEntity
	 * @generated
	 */
	EClass getOPCUAServerEntity();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.opcserver.runtime.runtimemodel.OPCUAServerEntity#getAllDevices <em>All Devices</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>All Devices</em>'.
	 * @see com.dravera.pas.opcserver.runtime.runtimemodel.OPCUAServerEntity#getAllDevices()
	 * @see #getOPCUAServerEntity()
	 * @generated
	 */
	EReference getOPCUAServerEntity_AllDevices();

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
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCServerEntityImpl <em>OPC Server Entity</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCServerEntityImpl
		 * @see com.dravera.pas.opcserver.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getOPCServerEntity()
		 * @generated
		 */
		EClass OPC_SERVER_ENTITY = eINSTANCE.getOPCServerEntity();

		/**
		 * The meta object literal for the '<em><b>All Devices</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference OPC_SERVER_ENTITY__ALL_DEVICES = eINSTANCE.getOPCServerEntity_AllDevices();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl <em>OPCUA Server Entity</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.opcserver.runtime.runtimemodel.impl.OPCUAServerEntityImpl
		 * @see com.dravera.pas.opcserver.runtime.runtimemodel.impl.RuntimemodelPackageImpl#getOPCUAServerEntity()
		 * @generated
		 */
		EClass OPCUA_SERVER_ENTITY = eINSTANCE.getOPCUAServerEntity();

		/**
		 * The meta object literal for the '<em><b>All Devices</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference OPCUA_SERVER_ENTITY__ALL_DEVICES = eINSTANCE.getOPCUAServerEntity_AllDevices();

	}

} //RuntimemodelPackage
