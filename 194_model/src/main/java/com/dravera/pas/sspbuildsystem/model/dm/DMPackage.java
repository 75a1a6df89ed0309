package com.dravera.pas.sspbuildsystem.model.dm;

import com.dravera.pas.sspbuildsystem.model.dm.impl.DMPackageImpl;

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
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.dm.DMFactory
 * @generated
 */
public interface DMPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "dm";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/sspbuildsystem/model/dm/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.sspbuildsystem.model.dm";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DMPackage eINSTANCE = DMPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl <em>Device Manager</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl
	 * @see com.dravera.pas.sspbuildsystem.model.dm.impl.DMPackageImpl#getDeviceManager()
	 * @generated
	 */
	int DEVICE_MANAGER = 0;

	/**
	 * The feature id for the '<em><b>Entity Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__ENTITY_NAME = 0;

	/**
	 * The feature id for the '<em><b>Instance Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__INSTANCE_NAME = 1;

	/**
	 * The feature id for the '<em><b>Logical ID</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__LOGICAL_ID = 2;

	/**
	 * The feature id for the '<em><b>System Entity Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__SYSTEM_ENTITY_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Number Of Channels Entity Runs On</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	/**
	 * The feature id for the '<em><b>Parent Device</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__PARENT_DEVICE = 5;

	/**
	 * The feature id for the '<em><b>Element Of Device Manager Bootup Group</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	/**
	 * The feature id for the '<em><b>Device Manager Bootup Group Ordering</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	/**
	 * The feature id for the '<em><b>Element Of Device Manager Communications Group</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	/**
	 * The feature id for the '<em><b>Device Manager Communications Group Ordering</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	/**
	 * The feature id for the '<em><b>Services</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__SERVICES = 10;

	/**
	 * The feature id for the '<em><b>Configuration Document Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__CONFIGURATION_DOCUMENT_NAME = 11;

	/**
	 * The feature id for the '<em><b>Channel Information</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__CHANNEL_INFORMATION = 12;

	/**
	 * The feature id for the '<em><b>Bootup Group</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__BOOTUP_GROUP = 13;

	/**
	 * The feature id for the '<em><b>Communication Group</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__COMMUNICATION_GROUP = 14;

	/**
	 * The feature id for the '<em><b>Task List</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__TASK_LIST = 15;

	/**
	 * The feature id for the '<em><b>Project Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER__PROJECT_KEY = 16;

	/**
	 * The number of structural features of the '<em>Device Manager</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER_FEATURE_COUNT = 17;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerGroupImpl <em>Device Manager Group</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerGroupImpl
	 * @see com.dravera.pas.sspbuildsystem.model.dm.impl.DMPackageImpl#getDeviceManagerGroup()
	 * @generated
	 */
	int DEVICE_MANAGER_GROUP = 1;

	/**
	 * The feature id for the '<em><b>System Entities</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER_GROUP__SYSTEM_ENTITIES = 0;

	/**
	 * The feature id for the '<em><b>Group Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER_GROUP__GROUP_NAME = 1;

	/**
	 * The number of structural features of the '<em>Device Manager Group</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DEVICE_MANAGER_GROUP_FEATURE_COUNT = 2;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager <em>Device Manager</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Device Manager</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DeviceManager
	 * @generated
	 */
	EClass getDeviceManager();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getBootupGroup <em>Bootup Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Bootup Group</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getBootupGroup()
	 * @see #getDeviceManager()
	 * @generated
	 */
	EReference getDeviceManager_BootupGroup();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getCommunicationGroup <em>Communication Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Communication Group</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getCommunicationGroup()
	 * @see #getDeviceManager()
	 * @generated
	 */
	EReference getDeviceManager_CommunicationGroup();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getTaskList <em>Task List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Task List</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getTaskList()
	 * @see #getDeviceManager()
	 * @generated
	 */
	EReference getDeviceManager_TaskList();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getProjectKey <em>Project Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Project Key</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DeviceManager#getProjectKey()
	 * @see #getDeviceManager()
	 * @generated
	 */
	EAttribute getDeviceManager_ProjectKey();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup <em>Device Manager Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Device Manager Group</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup
	 * @generated
	 */
	EClass getDeviceManagerGroup();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup#getSystemEntities <em>System Entities</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>System Entities</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup#getSystemEntities()
	 * @see #getDeviceManagerGroup()
	 * @generated
	 */
	EReference getDeviceManagerGroup_SystemEntities();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup#getGroupName <em>Group Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Group Name</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup#getGroupName()
	 * @see #getDeviceManagerGroup()
	 * @generated
	 */
	EAttribute getDeviceManagerGroup_GroupName();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	DMFactory getDMFactory();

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
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl <em>Device Manager</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerImpl
		 * @see com.dravera.pas.sspbuildsystem.model.dm.impl.DMPackageImpl#getDeviceManager()
		 * @generated
		 */
		EClass DEVICE_MANAGER = eINSTANCE.getDeviceManager();

		/**
		 * The meta object literal for the '<em><b>Bootup Group</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DEVICE_MANAGER__BOOTUP_GROUP = eINSTANCE.getDeviceManager_BootupGroup();

		/**
		 * The meta object literal for the '<em><b>Communication Group</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DEVICE_MANAGER__COMMUNICATION_GROUP = eINSTANCE.getDeviceManager_CommunicationGroup();

		/**
		 * The meta object literal for the '<em><b>Task List</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DEVICE_MANAGER__TASK_LIST = eINSTANCE.getDeviceManager_TaskList();

		/**
		 * The meta object literal for the '<em><b>Project Key</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_MANAGER__PROJECT_KEY = eINSTANCE.getDeviceManager_ProjectKey();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerGroupImpl <em>Device Manager Group</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.sspbuildsystem.model.dm.impl.DeviceManagerGroupImpl
		 * @see com.dravera.pas.sspbuildsystem.model.dm.impl.DMPackageImpl#getDeviceManagerGroup()
		 * @generated
		 */
		EClass DEVICE_MANAGER_GROUP = eINSTANCE.getDeviceManagerGroup();

		/**
		 * The meta object literal for the '<em><b>System Entities</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DEVICE_MANAGER_GROUP__SYSTEM_ENTITIES = eINSTANCE.getDeviceManagerGroup_SystemEntities();

		/**
		 * The meta object literal for the '<em><b>Group Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DEVICE_MANAGER_GROUP__GROUP_NAME = eINSTANCE.getDeviceManagerGroup_GroupName();

	}

} //DMPackage
