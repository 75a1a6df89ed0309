/*
 * Holds the EMF metadata for the device model: an integer ID for each classifier and structural
 * feature, accessors that return the matching EClass, EAttribute, EReference, EEnum and EDataType
 * objects, and a Literals interface that keeps those objects as constants. Reflective code keys on
 * the int IDs, and code that needs the feature object itself uses Literals. The IDs are
 * positional, so inserting a feature or classifier shifts every ID after it, and every switch or
 * lookup that uses those IDs must shift with it.
 */
package com.dravera.pas.device.model.device;

import com.dravera.pas.device.model.device.impl.DevicePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DevicePackage extends EPackage {
	String eNAME = "device";
	/**
	 * The namespace URI that identifies this package in EMF's package registry and in models
	 * serialized against it.
	 */
	String eNS_URI = "http://www.dravera.com/pas/device/1.0.0";
	/**
	 * The prefix EMF writes for this namespace in XML serialization.
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.device";
	/**
	 * Built by DevicePackageImpl.init() when DevicePackage is first initialized; every Literals
	 * constant is read from this instance.
	 */
	DevicePackage eINSTANCE = DevicePackageImpl.init();
	/**
	 * Classifier IDs count from 0 in declaration order, from DEVICE at 0 to RESOURCE_TYPE at
	 * 14, enums and data types included.
	 */
	int DEVICE = 0;
	/**
	 * IDs 0 to 20 are features inherited from the supertypes (PVersionObject, IMExecution,
	 * ChildSideOfReference, IDeploymentTarget) and must keep this order. Device's own features
	 * start at 21.
	 */
	int DEVICE__ID = 0;
	int DEVICE__CHILDREN = 1;
	int DEVICE__OBJECT_TYPE = 2;
	int DEVICE__NAME = 3;
	int DEVICE__CREATION_DATE = 4;
	int DEVICE__LAST_MODIFICATION_DATE = 5;
	int DEVICE__VERSION = 6;
	int DEVICE__USER = 7;
	int DEVICE__AUTHOR = 8;
	int DEVICE__VERSION_LABEL = 9;
	int DEVICE__COMMENT = 10;
	int DEVICE__INTERFACE_NAME = 11;
	int DEVICE__ASPECT_ID = 12;
	int DEVICE__SAFETYTYPE = 13;
	int DEVICE__DISPLAY_NAME = 14;
	int DEVICE__INSTANCE_TREE = 15;
	int DEVICE__CONTAINING_ICM_INTERFACE = 16;
	int DEVICE__IN_LIBRARY = 17;
	int DEVICE__TYPE_REF = 18;
	int DEVICE__PARENT_LINK = 19;
	int DEVICE__VALIDATION_MESSAGE = 20;
	/**
	 * This is the first of Device's own features. Because 21 inherited features come before it,
	 * one more inherited feature would push this ID and every later one up by one.
	 */
	int DEVICE__DEVICE_TYPE = 21;
	int DEVICE__IP_ADDRESS = 22;
	int DEVICE__DEVICE_CONFIG_CONTAINER = 23;
	int DEVICE__SNTP_CONFIGURATION = 24;
	int DEVICE__SERIAL_NO = 25;
	int DEVICE__ORDER_NO = 26;
	int DEVICE__CHECKSUM = 27;
	int DEVICE__FS_DEVICE_CHECKSUM_PARAMETERS_ONLY = 28;
	int DEVICE__FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES = 29;
	int DEVICE__ENTITY_ID_TO_LNS_ID_MAP = 30;
	int DEVICE__RELEASE_CYCLE_NUMBER = 31;
	int DEVICE__PRODUCT_CLASS = 32;
	int DEVICE__EQUIPMENT_ID = 33;
	int DEVICE__LOCATION_DESC = 34;
	int DEVICE__DEVICE_TEXT = 35;
	int DEVICE__LONG_COMMENT = 36;
	int DEVICE__PRODUCT_TYPE = 37;
	int DEVICE__GATEWAY_ADDRESS = 38;
	int DEVICE__SUBNET_MASK = 39;
	int DEVICE__OPC_SERVER_TYPE = 40;
	int DEVICE__OPC_PORT = 41;
	int DEVICE__SECONDARY_ADDRESS = 42;
	int DEVICE__BIND_TO_SD_CARD = 43;
	int DEVICE__OPC_ARRAY_ACCESS_TYPE = 44;
	int DEVICE__RESOURCES = 45;
	int DEVICE__FSST_DEPLOYED_UNITS = 46;
	/**
	 * This is always the last ID plus one.
	 */
	int DEVICE_FEATURE_COUNT = 47;
	/**
	 * This is classifier 1. Its features 0 to 10 carry the same names and values as Device's 0 to
	 * 10, and CHILDREN_LINK at 11 is its only other feature, which gives a count of 12.
	 */
	int DEVICE_CONFIG_CONTAINER = 1;
	int DEVICE_CONFIG_CONTAINER__ID = 0;
	int DEVICE_CONFIG_CONTAINER__CHILDREN = 1;
	int DEVICE_CONFIG_CONTAINER__OBJECT_TYPE = 2;
	int DEVICE_CONFIG_CONTAINER__NAME = 3;
	int DEVICE_CONFIG_CONTAINER__CREATION_DATE = 4;
	int DEVICE_CONFIG_CONTAINER__LAST_MODIFICATION_DATE = 5;
	int DEVICE_CONFIG_CONTAINER__VERSION = 6;
	int DEVICE_CONFIG_CONTAINER__USER = 7;
	int DEVICE_CONFIG_CONTAINER__AUTHOR = 8;
	int DEVICE_CONFIG_CONTAINER__VERSION_LABEL = 9;
	int DEVICE_CONFIG_CONTAINER__COMMENT = 10;
	int DEVICE_CONFIG_CONTAINER__CHILDREN_LINK = 11;
	int DEVICE_CONFIG_CONTAINER_FEATURE_COUNT = 12;
	/**
	 * This class extends only EObject, so its four features start at 0 with nothing inherited
	 * ahead of them.
	 */
	int SNTP_CONFIGURATION = 2;
	/**
	 * Like SNTP_SERVER_ENABLED, this flag is an int in SntpConfiguration, not a boolean.
	 */
	int SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED = 0;
	int SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS = 1;
	int SNTP_CONFIGURATION__SNTP_CLIENT_PORT = 2;
	int SNTP_CONFIGURATION__SNTP_SERVER_ENABLED = 3;
	int SNTP_CONFIGURATION_FEATURE_COUNT = 4;
	/**
	 * A two-feature class with KEY at 0 and VALUE at 1, which is the entry shape EMF uses behind
	 * an EMap-valued reference.
	 */
	int STRING_TO_STRING_MAP = 3;
	int STRING_TO_STRING_MAP__KEY = 0;
	int STRING_TO_STRING_MAP__VALUE = 1;
	int STRING_TO_STRING_MAP_FEATURE_COUNT = 2;
	/**
	 * Enums and data types take classifier IDs 4 to 12. They have no structural features, so they
	 * get no feature constants.
	 */
	int OPC_SERVER_TYPE = 4;
	int ARRAY_ACCESS_TYPE = 5;
	int SERIAL_NO_STRING = 6;
	int IP_ADDRESS_STRING = 7;
	int SHORT_STRING = 8;
	int LONG_STRING = 9;
	int IEC1131_COMPLIANT_STRING = 10;
	int GATEWAY_ADDRESS_STRING = 11;
	int SUBNET_MASK_STRING = 12;
	/**
	 * The resources a device hosts, with IDs after the data types so the ones above stay.
	 */
	int RESOURCE = 13;
	/**
	 * Resource's constants begin at 18. IDs 0 to 17 have no names in this interface, yet they
	 * still count toward RESOURCE_FEATURE_COUNT, which is 25, the highest ID of 24 plus one. IDs
	 * 18 to 20 have neither an accessor nor a Literals entry, so only these ints name them.
	 */
	int RESOURCE__VALIDATION_MESSAGE = 18;
	int RESOURCE__TASKS = 19;
	int RESOURCE__TYPE_REF = 20;
	int RESOURCE__RESOURCE_ID = 21;
	int RESOURCE__RESOURCE_NAME = 22;
	int RESOURCE__DEPLOYABLE_UNITS = 23;
	int RESOURCE__RESOURCE_TYPE = 24;
	int RESOURCE_FEATURE_COUNT = 25;
	int RESOURCE_TYPE = 14;

	/**
	 * Returns the EClass for classifier DEVICE. Each getDevice_ method below returns one of that
	 * class's features, which is the object that eGet and eSet take.
	 */
	EClass getDevice();

	EAttribute getDevice_DeviceType();

	EAttribute getDevice_IpAddress();

	EReference getDevice_DeviceConfigContainer();

	EReference getDevice_SntpConfiguration();

	EAttribute getDevice_SerialNo();

	EAttribute getDevice_OrderNo();

	EAttribute getDevice_Checksum();

	EAttribute getDevice_FsDeviceChecksumParametersOnly();

	EAttribute getDevice_FsDeviceChecksumExcludingParameterValues();

	/**
	 * Returned as an EReference rather than an EAttribute because the map's values are entry
	 * objects. Device exposes them as an EMap that has no setter.
	 */
	EReference getDevice_EntityIdToLnsIdMap();

	EAttribute getDevice_ReleaseCycleNumber();
	
	EAttribute getDevice_ProductClass();

	EAttribute getDevice_EquipmentId();

	EAttribute getDevice_LocationDesc();

	EAttribute getDevice_DeviceText();

	EAttribute getDevice_LongComment();

	EAttribute getDevice_ProductType();

	EAttribute getDevice_GatewayAddress();

	EAttribute getDevice_SubnetMask();

	/**
	 * These accessors match feature IDs 40 to 44, in the same order.
	 */
	EAttribute getDevice_OpcServerType();
	EAttribute getDevice_OpcPort();
	EAttribute getDevice_SecondaryAddress();
	EAttribute getDevice_BindToSdCard();
	EAttribute getDevice_OpcArrayAccessType();
	EReference getDevice_Resources();
	/**
	 * Feature 46 has a package accessor and a Literals constant but no getter in Device, so it is
	 * read through eGet with this feature object.
	 */
	EReference getDevice_FsstDeployedUnits();

	/**
	 * Resource's typed accessors cover only features 21 to 24, in ID order.
	 */
	EClass getResource();
	EAttribute getResource_ResourceID();
	EAttribute getResource_ResourceName();
	EReference getResource_DeployableUnits();
	EAttribute getResource_ResourceType();
	EEnum getResourceType();

	/**
	 * This interface declares no feature accessors for DeviceConfigContainer. Its twelve features
	 * are reached through the EClass or by ID.
	 */
	EClass getDeviceConfigContainer();

	/**
	 * Returns classifier 2. The four accessors below follow feature IDs 0 to 3 in order.
	 */
	EClass getSntpConfiguration();

	EAttribute getSntpConfiguration_SntpClientEnabled();

	EAttribute getSntpConfiguration_SntpClientIpv4Address();

	EAttribute getSntpConfiguration_SntpClientPort();

	EAttribute getSntpConfiguration_SntpServerEnabled();

	EClass getStringToStringMap();

	EAttribute getStringToStringMap_Key();

	EAttribute getStringToStringMap_Value();

	EEnum getOPCServerType();
	EEnum getArrayAccessType();

	/**
	 * These data-type accessors match classifier IDs 6 to 12, in the same order as their
	 * constants.
	 */
	EDataType getSerialNoString();

	EDataType getIpAddressString();

	EDataType getShortString();

	EDataType getLongString();

	EDataType getIEC1131CompliantString();

	EDataType getGatewayAddressString();

	EDataType getSubnetMaskString();

	/**
	 * Returns the factory paired with this package, which creates the model objects these classes
	 * describe.
	 */
	DeviceFactory getDeviceFactory();

	/**
	 * Each constant is filled once, when Literals is first touched, by calling the matching
	 * accessor on eINSTANCE. For example, Literals.DEVICE__OPC_PORT holds what
	 * eINSTANCE.getDevice_OpcPort() returned. Device's features below 21 and Resource's features
	 * below 21 have no literal.
	 */
	interface Literals {
		EClass DEVICE = DevicePackage.eINSTANCE.getDevice();

		EAttribute DEVICE__DEVICE_TYPE = DevicePackage.eINSTANCE.getDevice_DeviceType();

		EAttribute DEVICE__IP_ADDRESS = DevicePackage.eINSTANCE.getDevice_IpAddress();

		EReference DEVICE__DEVICE_CONFIG_CONTAINER = DevicePackage.eINSTANCE.getDevice_DeviceConfigContainer();

		EReference DEVICE__SNTP_CONFIGURATION = DevicePackage.eINSTANCE.getDevice_SntpConfiguration();

		EAttribute DEVICE__SERIAL_NO = DevicePackage.eINSTANCE.getDevice_SerialNo();

		EAttribute DEVICE__ORDER_NO = DevicePackage.eINSTANCE.getDevice_OrderNo();

		EAttribute DEVICE__CHECKSUM = DevicePackage.eINSTANCE.getDevice_Checksum();

		EAttribute DEVICE__FS_DEVICE_CHECKSUM_PARAMETERS_ONLY = DevicePackage.eINSTANCE.getDevice_FsDeviceChecksumParametersOnly();

		EAttribute DEVICE__FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES = DevicePackage.eINSTANCE.getDevice_FsDeviceChecksumExcludingParameterValues();

		EReference DEVICE__ENTITY_ID_TO_LNS_ID_MAP = DevicePackage.eINSTANCE.getDevice_EntityIdToLnsIdMap();

		EAttribute DEVICE__RELEASE_CYCLE_NUMBER = DevicePackage.eINSTANCE.getDevice_ReleaseCycleNumber();
		
		EAttribute DEVICE__PRODUCT_CLASS = DevicePackage.eINSTANCE.getDevice_ProductClass();

		EAttribute DEVICE__EQUIPMENT_ID = DevicePackage.eINSTANCE.getDevice_EquipmentId();

		EAttribute DEVICE__LOCATION_DESC = DevicePackage.eINSTANCE.getDevice_LocationDesc();

		EAttribute DEVICE__DEVICE_TEXT = DevicePackage.eINSTANCE.getDevice_DeviceText();

		EAttribute DEVICE__LONG_COMMENT = DevicePackage.eINSTANCE.getDevice_LongComment();

		EAttribute DEVICE__PRODUCT_TYPE = DevicePackage.eINSTANCE.getDevice_ProductType();

		EAttribute DEVICE__GATEWAY_ADDRESS = DevicePackage.eINSTANCE.getDevice_GatewayAddress();

		EAttribute DEVICE__SUBNET_MASK = DevicePackage.eINSTANCE.getDevice_SubnetMask();

		EAttribute DEVICE__OPC_SERVER_TYPE = DevicePackage.eINSTANCE.getDevice_OpcServerType();
		EAttribute DEVICE__OPC_PORT = DevicePackage.eINSTANCE.getDevice_OpcPort();
		EAttribute DEVICE__SECONDARY_ADDRESS = DevicePackage.eINSTANCE.getDevice_SecondaryAddress();
		EAttribute DEVICE__BIND_TO_SD_CARD = DevicePackage.eINSTANCE.getDevice_BindToSdCard();
		EAttribute DEVICE__OPC_ARRAY_ACCESS_TYPE = DevicePackage.eINSTANCE.getDevice_OpcArrayAccessType();
		EReference DEVICE__RESOURCES = DevicePackage.eINSTANCE.getDevice_Resources();
		EReference DEVICE__FSST_DEPLOYED_UNITS = DevicePackage.eINSTANCE.getDevice_FsstDeployedUnits();
		EClass RESOURCE = DevicePackage.eINSTANCE.getResource();
		EAttribute RESOURCE__RESOURCE_ID = DevicePackage.eINSTANCE.getResource_ResourceID();
		EAttribute RESOURCE__RESOURCE_NAME = DevicePackage.eINSTANCE.getResource_ResourceName();
		EReference RESOURCE__DEPLOYABLE_UNITS = DevicePackage.eINSTANCE.getResource_DeployableUnits();
		EAttribute RESOURCE__RESOURCE_TYPE = DevicePackage.eINSTANCE.getResource_ResourceType();
		EEnum RESOURCE_TYPE = DevicePackage.eINSTANCE.getResourceType();
		
		EClass DEVICE_CONFIG_CONTAINER = DevicePackage.eINSTANCE.getDeviceConfigContainer();

		EClass SNTP_CONFIGURATION = DevicePackage.eINSTANCE.getSntpConfiguration();

		EAttribute SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED = DevicePackage.eINSTANCE.getSntpConfiguration_SntpClientEnabled();

		EAttribute SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS = DevicePackage.eINSTANCE.getSntpConfiguration_SntpClientIpv4Address();

		EAttribute SNTP_CONFIGURATION__SNTP_CLIENT_PORT = DevicePackage.eINSTANCE.getSntpConfiguration_SntpClientPort();

		EAttribute SNTP_CONFIGURATION__SNTP_SERVER_ENABLED = DevicePackage.eINSTANCE.getSntpConfiguration_SntpServerEnabled();

		EClass STRING_TO_STRING_MAP = DevicePackage.eINSTANCE.getStringToStringMap();

		EAttribute STRING_TO_STRING_MAP__KEY = DevicePackage.eINSTANCE.getStringToStringMap_Key();

		EAttribute STRING_TO_STRING_MAP__VALUE = DevicePackage.eINSTANCE.getStringToStringMap_Value();

		EEnum OPC_SERVER_TYPE = DevicePackage.eINSTANCE.getOPCServerType();
		EEnum ARRAY_ACCESS_TYPE = DevicePackage.eINSTANCE.getArrayAccessType();

		EDataType SERIAL_NO_STRING = DevicePackage.eINSTANCE.getSerialNoString();

		EDataType IP_ADDRESS_STRING = DevicePackage.eINSTANCE.getIpAddressString();

		EDataType SHORT_STRING = DevicePackage.eINSTANCE.getShortString();

		EDataType LONG_STRING = DevicePackage.eINSTANCE.getLongString();

		EDataType IEC1131_COMPLIANT_STRING = DevicePackage.eINSTANCE.getIEC1131CompliantString();

		EDataType GATEWAY_ADDRESS_STRING = DevicePackage.eINSTANCE.getGatewayAddressString();

		EDataType SUBNET_MASK_STRING = DevicePackage.eINSTANCE.getSubnetMaskString();
	}
}
