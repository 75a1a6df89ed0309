package com.dravera.pas.network.model;

import com.dravera.pas.network.model.impl.NetworkPackageImpl;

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
 * @see com.dravera.pas.network.model.NetworkFactory
 * @model kind="package"
 * @generated
 */
public interface NetworkPackage extends EPackage {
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
	String eNS_URI = "http://www.dravera.com/pas/network/model/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.network";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	NetworkPackage eINSTANCE = NetworkPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.network.model.impl.NetworkContainerImpl <em>Network Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.network.model.impl.NetworkContainerImpl
	 * @see com.dravera.pas.network.model.impl.NetworkPackageImpl#getNetworkContainer()
	 * @generated
	 */
	int NETWORK_CONTAINER = 0;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Version</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__VERSION = 6;

	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__USER = 7;

	/**
	 * The feature id for the '<em><b>Author</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__AUTHOR = 8;

	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__VERSION_LABEL = 9;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__COMMENT = 10;

	/**
	 * The feature id for the '<em><b>Fs Safety Netp Wait Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__FS_SAFETY_NETP_WAIT_TIME = 11;

	/**
	 * The feature id for the '<em><b>Project Key</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__PROJECT_KEY = 12;

	/**
	 * The feature id for the '<em><b>Project Key Enabled</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__PROJECT_KEY_ENABLED = 13;

	/**
	 * The feature id for the '<em><b>SHB Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__SHB_CYCLE_TIME = 14;

	/**
	 * The feature id for the '<em><b>SHB Cycle Time Auto</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO = 15;

	/**
	 * The feature id for the '<em><b>SHB Cycle Time Auto Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO_VALUE = 16;

	/**
	 * The feature id for the '<em><b>Max Safety NET Delay</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY = 17;

	/**
	 * The feature id for the '<em><b>SHB Cycle Time Calculated On Migration</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION = 18;

	/**
	 * The feature id for the '<em><b>Max Safety NET Delay Calculated On Migration</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION = 19;

	/**
	 * The number of structural features of the '<em>Network Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int NETWORK_CONTAINER_FEATURE_COUNT = 20;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.network.model.NetworkContainer <em>Network Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Network Container</em>'.
	 * @see com.dravera.pas.network.model.NetworkContainer
	 * @generated
	 */
	EClass getNetworkContainer();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.model.NetworkContainer#getFsSafetyNetpWaitTime <em>Fs Safety Netp Wait Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Fs Safety Netp Wait Time</em>'.
	 * @see com.dravera.pas.network.model.NetworkContainer#getFsSafetyNetpWaitTime()
	 * @see #getNetworkContainer()
	 * @generated
	 */
	EAttribute getNetworkContainer_FsSafetyNetpWaitTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.model.NetworkContainer#getProjectKey <em>Project Key</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Project Key</em>'.
	 * @see com.dravera.pas.network.model.NetworkContainer#getProjectKey()
	 * @see #getNetworkContainer()
	 * @generated
	 */
	EAttribute getNetworkContainer_ProjectKey();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.model.NetworkContainer#isProjectKeyEnabled <em>Project Key Enabled</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Project Key Enabled</em>'.
	 * @see com.dravera.pas.network.model.NetworkContainer#isProjectKeyEnabled()
	 * @see #getNetworkContainer()
	 * @generated
	 */
	EAttribute getNetworkContainer_ProjectKeyEnabled();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.model.NetworkContainer#getSHBCycleTime <em>SHB Cycle Time</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>SHB Cycle Time</em>'.
	 * @see com.dravera.pas.network.model.NetworkContainer#getSHBCycleTime()
	 * @see #getNetworkContainer()
	 * @generated
	 */
	EAttribute getNetworkContainer_SHBCycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.model.NetworkContainer#isSHBCycleTimeAuto <em>SHB Cycle Time Auto</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>SHB Cycle Time Auto</em>'.
	 * @see com.dravera.pas.network.model.NetworkContainer#isSHBCycleTimeAuto()
	 * @see #getNetworkContainer()
	 * @generated
	 */
	EAttribute getNetworkContainer_SHBCycleTimeAuto();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.model.NetworkContainer#getSHBCycleTimeAutoValue <em>SHB Cycle Time Auto Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>SHB Cycle Time Auto Value</em>'.
	 * @see com.dravera.pas.network.model.NetworkContainer#getSHBCycleTimeAutoValue()
	 * @see #getNetworkContainer()
	 * @generated
	 */
	EAttribute getNetworkContainer_SHBCycleTimeAutoValue();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.model.NetworkContainer#getMaxSafetyNETDelay <em>Max Safety NET Delay</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Max Safety NET Delay</em>'.
	 * @see com.dravera.pas.network.model.NetworkContainer#getMaxSafetyNETDelay()
	 * @see #getNetworkContainer()
	 * @generated
	 */
	EAttribute getNetworkContainer_MaxSafetyNETDelay();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.model.NetworkContainer#getSHBCycleTimeCalculatedOnMigration <em>SHB Cycle Time Calculated On Migration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>SHB Cycle Time Calculated On Migration</em>'.
	 * @see com.dravera.pas.network.model.NetworkContainer#getSHBCycleTimeCalculatedOnMigration()
	 * @see #getNetworkContainer()
	 * @generated
	 */
	EAttribute getNetworkContainer_SHBCycleTimeCalculatedOnMigration();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.network.model.NetworkContainer#getMaxSafetyNETDelayCalculatedOnMigration <em>Max Safety NET Delay Calculated On Migration</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Max Safety NET Delay Calculated On Migration</em>'.
	 * @see com.dravera.pas.network.model.NetworkContainer#getMaxSafetyNETDelayCalculatedOnMigration()
	 * @see #getNetworkContainer()
	 * @generated
	 */
	EAttribute getNetworkContainer_MaxSafetyNETDelayCalculatedOnMigration();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	NetworkFactory getNetworkFactory();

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
		 * The meta object literal for the '{@link com.dravera.pas.network.model.impl.NetworkContainerImpl <em>Network Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.network.model.impl.NetworkContainerImpl
		 * @see com.dravera.pas.network.model.impl.NetworkPackageImpl#getNetworkContainer()
		 * @generated
		 */
		EClass NETWORK_CONTAINER = eINSTANCE.getNetworkContainer();

		/**
		 * The meta object literal for the '<em><b>Fs Safety Netp Wait Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NETWORK_CONTAINER__FS_SAFETY_NETP_WAIT_TIME = eINSTANCE.getNetworkContainer_FsSafetyNetpWaitTime();

		/**
		 * The meta object literal for the '<em><b>Project Key</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NETWORK_CONTAINER__PROJECT_KEY = eINSTANCE.getNetworkContainer_ProjectKey();

		/**
		 * The meta object literal for the '<em><b>Project Key Enabled</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NETWORK_CONTAINER__PROJECT_KEY_ENABLED = eINSTANCE.getNetworkContainer_ProjectKeyEnabled();

		/**
		 * The meta object literal for the '<em><b>SHB Cycle Time</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NETWORK_CONTAINER__SHB_CYCLE_TIME = eINSTANCE.getNetworkContainer_SHBCycleTime();

		/**
		 * The meta object literal for the '<em><b>SHB Cycle Time Auto</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO = eINSTANCE.getNetworkContainer_SHBCycleTimeAuto();

		/**
		 * The meta object literal for the '<em><b>SHB Cycle Time Auto Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NETWORK_CONTAINER__SHB_CYCLE_TIME_AUTO_VALUE = eINSTANCE.getNetworkContainer_SHBCycleTimeAutoValue();

		/**
		 * The meta object literal for the '<em><b>Max Safety NET Delay</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY = eINSTANCE.getNetworkContainer_MaxSafetyNETDelay();

		/**
		 * The meta object literal for the '<em><b>SHB Cycle Time Calculated On Migration</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NETWORK_CONTAINER__SHB_CYCLE_TIME_CALCULATED_ON_MIGRATION = eINSTANCE.getNetworkContainer_SHBCycleTimeCalculatedOnMigration();

		/**
		 * The meta object literal for the '<em><b>Max Safety NET Delay Calculated On Migration</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NETWORK_CONTAINER__MAX_SAFETY_NET_DELAY_CALCULATED_ON_MIGRATION = eINSTANCE.getNetworkContainer_MaxSafetyNETDelayCalculatedOnMigration();

	}

} //NetworkPackage
