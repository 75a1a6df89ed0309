package com.dravera.pas.network.runtime.model.icc;

import com.dravera.pas.network.runtime.model.icc.impl.IccPackageImpl;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the ICC runtime model. It holds one class, the ICC system entity,
 * whose features all come from ISystemEntity of the build system model.
 * @see com.dravera.pas.network.runtime.model.icc.IccFactory
 * @model kind="package"
 */
public interface IccPackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "icc";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http://www.dravera.com/pas/network/runtime/model/icc/1.0.0";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "com.dravera.pas.network.runtime.model.icc";

	/**
	 * The singleton instance of the package.
	 */
	IccPackage eINSTANCE = IccPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl <em>Icc System Entity</em>}' class.
	 * @see com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl
	 * @see com.dravera.pas.network.runtime.model.icc.impl.IccPackageImpl#getIccSystemEntity()
	 */
	int ICC_SYSTEM_ENTITY = 0;

	int ICC_SYSTEM_ENTITY__ENTITY_NAME = ModelPackage.ISYSTEM_ENTITY__ENTITY_NAME;

	int ICC_SYSTEM_ENTITY__INSTANCE_NAME = ModelPackage.ISYSTEM_ENTITY__INSTANCE_NAME;

	int ICC_SYSTEM_ENTITY__LOGICAL_ID = ModelPackage.ISYSTEM_ENTITY__LOGICAL_ID;

	int ICC_SYSTEM_ENTITY__SYSTEM_ENTITY_TYPE = ModelPackage.ISYSTEM_ENTITY__SYSTEM_ENTITY_TYPE;

	int ICC_SYSTEM_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = ModelPackage.ISYSTEM_ENTITY__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON;

	int ICC_SYSTEM_ENTITY__PARENT_DEVICE = ModelPackage.ISYSTEM_ENTITY__PARENT_DEVICE;

	int ICC_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = ModelPackage.ISYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP;

	int ICC_SYSTEM_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = ModelPackage.ISYSTEM_ENTITY__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING;

	int ICC_SYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = ModelPackage.ISYSTEM_ENTITY__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP;

	int ICC_SYSTEM_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = ModelPackage.ISYSTEM_ENTITY__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING;

	int ICC_SYSTEM_ENTITY__SERVICES = ModelPackage.ISYSTEM_ENTITY__SERVICES;

	int ICC_SYSTEM_ENTITY__DEVICE_APPLICATION = ModelPackage.ISYSTEM_ENTITY__DEVICE_APPLICATION;

	/**
	 * The number of structural features of the '<em>Icc System Entity</em>' class.
	 */
	int ICC_SYSTEM_ENTITY_FEATURE_COUNT = ModelPackage.ISYSTEM_ENTITY_FEATURE_COUNT + 0;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.network.runtime.model.icc.IccSystemEntity <em>Icc System Entity</em>}'.
	 * @return the meta object for class '<em>Icc System Entity</em>'.
	 * @see com.dravera.pas.network.runtime.model.icc.IccSystemEntity
	 */
	EClass getIccSystemEntity();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	IccFactory getIccFactory();

	/**
	 * Defines literals for the meta objects that represent each class.
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.network.runtime.model.icc.impl.IccSystemEntityImpl <em>Icc System Entity</em>}' class.
		 */
		EClass ICC_SYSTEM_ENTITY = eINSTANCE.getIccSystemEntity();
	}

} //IccPackage
