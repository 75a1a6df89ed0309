/*
 * Builds and registers the Ecore metamodel for devices at run time: the Device,
 * DeviceConfigContainer, SntpConfiguration, StringToStringMap and Resource classes, three enums
 * and seven String-backed data types. The static init method reuses or creates the single package
 * instance and sets up the framework, interface-model and deployment packages it builds on. It
 * then runs createPackageContents, which makes every classifier and feature in a fixed order, and
 * initializePackageContents, which adds supertypes, names, types and multiplicities. The getters
 * hand out the classifiers kept in fields and find each feature by its position in its class's
 * local feature list, so they depend on that creation order.
 */
package com.dravera.pas.device.model.device.impl;

import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.device.ResourceType;
import com.dravera.pas.device.model.device.SntpConfiguration;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The device package: Device, its configuration container, SNTP configuration, the entity id map
 * entries and the resources a device hosts, with the enums and string data types they use.
 */
public class DevicePackageImpl extends EPackageImpl implements DevicePackage {
	/**
	 * Classifier handles are assigned by createPackageContents and stay null until it runs, so the
	 * feature getters below fail on a null class if called before that.
	 */
	private EClass deviceEClass = null;
	private EClass deviceConfigContainerEClass = null;
	private EClass sntpConfigurationEClass = null;
	private EClass stringToStringMapEClass = null;
	private EClass resourceEClass = null;
	private EEnum opcServerTypeEEnum = null;
	private EEnum arrayAccessTypeEEnum = null;
	private EEnum resourceTypeEEnum = null;
	private EDataType serialNoStringEDataType = null;
	private EDataType ipAddressStringEDataType = null;
	private EDataType shortStringEDataType = null;
	private EDataType longStringEDataType = null;
	private EDataType iec1131CompliantStringEDataType = null;
	private EDataType gatewayAddressStringEDataType = null;
	private EDataType subnetMaskStringEDataType = null;

	/**
	 * Private, so instances come only from init; binds the package to its namespace URI and to the
	 * device factory instance.
	 */
	private DevicePackageImpl() {
		super(eNS_URI, DeviceFactory.eINSTANCE);
	}

	/**
	 * Shared across calls: once true, init builds nothing more and only returns what the registry
	 * holds under the namespace URI.
	 */
	private static boolean isInited = false;

	/**
	 * Can be called any number of times; only the first call builds the model, and later ones
	 * return the registered instance.
	 */
	public static DevicePackage init() {
		if (isInited) return (DevicePackage)EPackage.Registry.INSTANCE.getEPackage(DevicePackage.eNS_URI);

		// If the registry already holds a DevicePackageImpl under the URI, it is reused; anything
		// else there, or nothing at all, leads to a new instance that takes over the entry at the
		// end.
		Object registeredDevicePackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		DevicePackageImpl theDevicePackage = registeredDevicePackage instanceof DevicePackageImpl ? (DevicePackageImpl)registeredDevicePackage : new DevicePackageImpl();

		// Set before the other packages are touched, so a nested call to init during their setup
		// returns at once instead of starting a second build.
		isInited = true;

		// Touching each eINSTANCE sets up those packages first, because initializePackageContents
		// looks them up in the registry to use their classes as supertypes and reference types.
		EcorePackage.eINSTANCE.eClass();
		FrameworkPackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();
		DeploymentPackage.eINSTANCE.eClass();

		// Order matters: every classifier and feature must exist before initializePackageContents
		// reaches them through the getters, and freezing comes last, once the model is complete.
		theDevicePackage.createPackageContents();
		theDevicePackage.initializePackageContents();
		theDevicePackage.freeze();

		// The instance is registered under the URI only after it is fully built and frozen.
		EPackage.Registry.INSTANCE.put(DevicePackage.eNS_URI, theDevicePackage);
		return theDevicePackage;
	}

	/**
	 * Classifier getters return the fields as assigned in createPackageContents.
	 */
	public EClass getDevice() {
		return deviceEClass;
	}

	/**
	 * Feature getters index the class's own feature list, which leaves out inherited features, so
	 * each index is the position of the matching create call in createPackageContents; for example
	 * ipAddress is the second call on deviceEClass and is read at index 1.
	 */
	public EAttribute getDevice_DeviceType() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDevice_IpAddress() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDevice_DeviceConfigContainer() {
		return (EReference)deviceEClass.getEStructuralFeatures().get(2);
	}

	public EReference getDevice_SntpConfiguration() {
		return (EReference)deviceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getDevice_SerialNo() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDevice_OrderNo() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getDevice_Checksum() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getDevice_FsDeviceChecksumParametersOnly() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getDevice_FsDeviceChecksumExcludingParameterValues() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(8);
	}

	public EReference getDevice_EntityIdToLnsIdMap() {
		return (EReference)deviceEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getDevice_ReleaseCycleNumber() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getDevice_ProductClass() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getDevice_EquipmentId() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getDevice_LocationDesc() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getDevice_DeviceText() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getDevice_LongComment() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getDevice_ProductType() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getDevice_GatewayAddress() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getDevice_SubnetMask() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getDevice_OpcServerType() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getDevice_OpcPort() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getDevice_SecondaryAddress() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getDevice_BindToSdCard() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getDevice_OpcArrayAccessType() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(23);
	}

	public EReference getDevice_Resources() {
		return (EReference)deviceEClass.getEStructuralFeatures().get(24);
	}

	/**
	 * fsstDeployedUnits is the last Device feature at index 25, matching the 26th and final create
	 * call on deviceEClass.
	 */
	public EReference getDevice_FsstDeployedUnits() {
		return (EReference)deviceEClass.getEStructuralFeatures().get(25);
	}

	public EClass getDeviceConfigContainer() {
		return deviceConfigContainerEClass;
	}

	public EClass getSntpConfiguration() {
		return sntpConfigurationEClass;
	}

	/**
	 * Indexes 0 to 3 follow the four create calls on sntpConfigurationEClass: client enabled,
	 * client address, client port, server enabled.
	 */
	public EAttribute getSntpConfiguration_SntpClientEnabled() {
		return (EAttribute)sntpConfigurationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSntpConfiguration_SntpClientIpv4Address() {
		return (EAttribute)sntpConfigurationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSntpConfiguration_SntpClientPort() {
		return (EAttribute)sntpConfigurationEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getSntpConfiguration_SntpServerEnabled() {
		return (EAttribute)sntpConfigurationEClass.getEStructuralFeatures().get(3);
	}

	public EClass getStringToStringMap() {
		return stringToStringMapEClass;
	}

	/**
	 * Key sits at 0 and value at 1, the two features that make this class usable as a map entry
	 * type.
	 */
	public EAttribute getStringToStringMap_Key() {
		return (EAttribute)stringToStringMapEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getStringToStringMap_Value() {
		return (EAttribute)stringToStringMapEClass.getEStructuralFeatures().get(1);
	}

	public EClass getResource() {
		return resourceEClass;
	}

	public EAttribute getResource_ResourceID() {
		return (EAttribute)resourceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getResource_ResourceName() {
		return (EAttribute)resourceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * deployableUnits is at index 2, between name and type, because it is created third.
	 */
	public EReference getResource_DeployableUnits() {
		return (EReference)resourceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getResource_ResourceType() {
		return (EAttribute)resourceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Enum handles are complete only after initializePackageContents has added their literals.
	 */
	public EEnum getOPCServerType() {
		return opcServerTypeEEnum;
	}

	public EEnum getArrayAccessType() {
		return arrayAccessTypeEEnum;
	}

	public EEnum getResourceType() {
		return resourceTypeEEnum;
	}

	/**
	 * Data type getters return the handles made in createPackageContents; their instance class is
	 * set to String later.
	 */
	public EDataType getSerialNoString() {
		return serialNoStringEDataType;
	}

	public EDataType getIpAddressString() {
		return ipAddressStringEDataType;
	}

	public EDataType getShortString() {
		return shortStringEDataType;
	}

	public EDataType getLongString() {
		return longStringEDataType;
	}

	public EDataType getIEC1131CompliantString() {
		return iec1131CompliantStringEDataType;
	}

	public EDataType getGatewayAddressString() {
		return gatewayAddressStringEDataType;
	}

	public EDataType getSubnetMaskString() {
		return subnetMaskStringEDataType;
	}

	/**
	 * The factory is the one passed to the constructor, cast back to the device factory type.
	 */
	public DeviceFactory getDeviceFactory() {
		return (DeviceFactory)getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so that repeated calls do nothing and the classifier fields are
	 * assigned only once.
	 */
	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Each createEAttribute or createEReference appends to the class's local feature list with
		// the given feature id, so the order of these calls fixes the indexes the getters use;
		// inserting a feature here shifts every index after it.
		deviceEClass = createEClass(DEVICE);
		createEAttribute(deviceEClass, DEVICE__DEVICE_TYPE);
		createEAttribute(deviceEClass, DEVICE__IP_ADDRESS);
		createEReference(deviceEClass, DEVICE__DEVICE_CONFIG_CONTAINER);
		createEReference(deviceEClass, DEVICE__SNTP_CONFIGURATION);
		createEAttribute(deviceEClass, DEVICE__SERIAL_NO);
		createEAttribute(deviceEClass, DEVICE__ORDER_NO);
		createEAttribute(deviceEClass, DEVICE__CHECKSUM);
		createEAttribute(deviceEClass, DEVICE__FS_DEVICE_CHECKSUM_PARAMETERS_ONLY);
		createEAttribute(deviceEClass, DEVICE__FS_DEVICE_CHECKSUM_EXCLUDING_PARAMETER_VALUES);
		createEReference(deviceEClass, DEVICE__ENTITY_ID_TO_LNS_ID_MAP);
		createEAttribute(deviceEClass, DEVICE__RELEASE_CYCLE_NUMBER);
		createEAttribute(deviceEClass, DEVICE__PRODUCT_CLASS);
		createEAttribute(deviceEClass, DEVICE__EQUIPMENT_ID);
		createEAttribute(deviceEClass, DEVICE__LOCATION_DESC);
		createEAttribute(deviceEClass, DEVICE__DEVICE_TEXT);
		createEAttribute(deviceEClass, DEVICE__LONG_COMMENT);
		createEAttribute(deviceEClass, DEVICE__PRODUCT_TYPE);
		createEAttribute(deviceEClass, DEVICE__GATEWAY_ADDRESS);
		createEAttribute(deviceEClass, DEVICE__SUBNET_MASK);
		createEAttribute(deviceEClass, DEVICE__OPC_SERVER_TYPE);
		createEAttribute(deviceEClass, DEVICE__OPC_PORT);
		createEAttribute(deviceEClass, DEVICE__SECONDARY_ADDRESS);
		createEAttribute(deviceEClass, DEVICE__BIND_TO_SD_CARD);
		createEAttribute(deviceEClass, DEVICE__OPC_ARRAY_ACCESS_TYPE);
		createEReference(deviceEClass, DEVICE__RESOURCES);
		createEReference(deviceEClass, DEVICE__FSST_DEPLOYED_UNITS);

		// DeviceConfigContainer declares no features of its own; all it has comes from the
		// supertypes added in initializePackageContents.
		deviceConfigContainerEClass = createEClass(DEVICE_CONFIG_CONTAINER);

		sntpConfigurationEClass = createEClass(SNTP_CONFIGURATION);
		createEAttribute(sntpConfigurationEClass, SNTP_CONFIGURATION__SNTP_CLIENT_ENABLED);
		createEAttribute(sntpConfigurationEClass, SNTP_CONFIGURATION__SNTP_CLIENT_IPV4_ADDRESS);
		createEAttribute(sntpConfigurationEClass, SNTP_CONFIGURATION__SNTP_CLIENT_PORT);
		createEAttribute(sntpConfigurationEClass, SNTP_CONFIGURATION__SNTP_SERVER_ENABLED);

		stringToStringMapEClass = createEClass(STRING_TO_STRING_MAP);
		createEAttribute(stringToStringMapEClass, STRING_TO_STRING_MAP__KEY);
		createEAttribute(stringToStringMapEClass, STRING_TO_STRING_MAP__VALUE);

		resourceEClass = createEClass(RESOURCE);
		createEAttribute(resourceEClass, RESOURCE__RESOURCE_ID);
		createEAttribute(resourceEClass, RESOURCE__RESOURCE_NAME);
		createEReference(resourceEClass, RESOURCE__DEPLOYABLE_UNITS);
		createEAttribute(resourceEClass, RESOURCE__RESOURCE_TYPE);

		// Enums and data types are only created here; their literals and instance classes are
		// filled in by initializePackageContents.
		opcServerTypeEEnum = createEEnum(OPC_SERVER_TYPE);
		arrayAccessTypeEEnum = createEEnum(ARRAY_ACCESS_TYPE);
		resourceTypeEEnum = createEEnum(RESOURCE_TYPE);

		serialNoStringEDataType = createEDataType(SERIAL_NO_STRING);
		ipAddressStringEDataType = createEDataType(IP_ADDRESS_STRING);
		shortStringEDataType = createEDataType(SHORT_STRING);
		longStringEDataType = createEDataType(LONG_STRING);
		iec1131CompliantStringEDataType = createEDataType(IEC1131_COMPLIANT_STRING);
		gatewayAddressStringEDataType = createEDataType(GATEWAY_ADDRESS_STRING);
		subnetMaskStringEDataType = createEDataType(SUBNET_MASK_STRING);
	}

	/**
	 * Same one-time guard as isCreated; initializePackageContents needs createPackageContents to
	 * have run already, since it dereferences the classifier fields.
	 */
	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Name, prefix and namespace URI are taken from the DevicePackage constants that identify
		// this package.
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// These lookups return whatever is registered under each URI; when init is the caller, it
		// has already touched all three packages.
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);
		DeploymentPackage theDeploymentPackage = (DeploymentPackage)EPackage.Registry.INSTANCE.getEPackage(DeploymentPackage.eNS_URI);

		// The order in which supertypes are added sets the order of inherited features in each
		// class's full feature list. Device becomes a versioned object, an execution, the child
		// side of a reference and a deployment target.
		deviceEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		deviceEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecution());
		deviceEClass.getESuperTypes().add(theFrameworkPackage.getChildSideOfReference());
		deviceEClass.getESuperTypes().add(theDeploymentPackage.getIDeploymentTarget());
		// The config container gets only versioning and the parent side of a reference.
		deviceConfigContainerEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		deviceConfigContainerEClass.getESuperTypes().add(theFrameworkPackage.getParentSideOfReference());
		// A resource is versioned, a deployment target that holds tasks, and an execution.
		resourceEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());
		resourceEClass.getESuperTypes().add(theDeploymentPackage.getITaskContainingDeploymentTarget());
		resourceEClass.getESuperTypes().add(theInterfaceModelPackage.getIMExecution());

		// Device is concrete and not an interface, and its instance class is the generated Device
		// interface.
		initEClass(deviceEClass, Device.class, "Device", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// After the type come the name, the default literal (null means none), the lower and upper
		// bounds, the owning class and then the flags; bounds of 0 and 1 make each attribute a
		// single, optional value.
		initEAttribute(getDevice_DeviceType(), this.getShortString(), "deviceType", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_IpAddress(), this.getIpAddressString(), "ipAddress", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite single-valued references: a device contains at most one config container and
		// one SNTP configuration, which are saved and removed together with it.
		initEReference(getDevice_DeviceConfigContainer(), this.getDeviceConfigContainer(), null, "deviceConfigContainer", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDevice_SntpConfiguration(), this.getSntpConfiguration(), null, "sntpConfiguration", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_SerialNo(), this.getSerialNoString(), "serialNo", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_OrderNo(), this.getShortString(), "orderNo", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The three checksum attributes use the plain Ecore string rather than one of this
		// package's own string types.
		initEAttribute(getDevice_Checksum(), ecorePackage.getEString(), "checksum", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_FsDeviceChecksumParametersOnly(), ecorePackage.getEString(), "fsDeviceChecksumParametersOnly", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_FsDeviceChecksumExcludingParameterValues(), ecorePackage.getEString(), "fsDeviceChecksumExcludingParameterValues", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 means unbounded; because the target class has Map.Entry as its
		// instance class and has key and value features, EMF treats this many-valued containment
		// as a string-to-string map on Device.
		initEReference(getDevice_EntityIdToLnsIdMap(), this.getStringToStringMap(), null, "entityIdToLnsIdMap", null, 0, -1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EInt is a primitive int, so a release cycle number that was never set reads as 0.
		initEAttribute(getDevice_ReleaseCycleNumber(), ecorePackage.getEInt(), "releaseCycleNumber", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_ProductClass(), this.getShortString(), "productClass", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_EquipmentId(), this.getShortString(), "equipmentId", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_LocationDesc(), this.getLongString(), "locationDesc", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_DeviceText(), this.getLongString(), "deviceText", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_LongComment(), this.getLongString(), "longComment", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_ProductType(), this.getShortString(), "productType", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_GatewayAddress(), this.getGatewayAddressString(), "gatewayAddress", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_SubnetMask(), this.getSubnetMaskString(), "subnetMask", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// With no default literal, an enum-typed attribute defaults to the first literal of its
		// enum.
		initEAttribute(getDevice_OpcServerType(), this.getOPCServerType(), "opcServerType", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_OpcPort(), ecorePackage.getEInt(), "opcPort", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The secondary address reuses the IP address string type, as the SNTP client address
		// does.
		initEAttribute(getDevice_SecondaryAddress(), this.getIpAddressString(), "secondaryAddress", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// EBoolean is primitive, so bindToSdCard reads as false until it is set.
		initEAttribute(getDevice_BindToSdCard(), ecorePackage.getEBoolean(), "bindToSdCard", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_OpcArrayAccessType(), this.getArrayAccessType(), "opcArrayAccessType", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Resources are contained by the device, many-valued and ordered; the item provider shows
		// this feature as a device's tree children.
		initEReference(getDevice_Resources(), this.getResource(), null, "resources", null, 0, -1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient and not composite: the list only points to deployable units held elsewhere,
		// and its content is not written when the device is saved.
		initEReference(getDevice_FsstDeployedUnits(), theDeploymentPackage.getITaskBasedDeployableUnit(), null, "fsstDeployedUnits", null, 0, -1, Device.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(deviceConfigContainerEClass, DeviceConfigContainer.class, "DeviceConfigContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(sntpConfigurationEClass, SntpConfiguration.class, "SntpConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The enabled flags and the port are plain ints, not booleans.
		initEAttribute(getSntpConfiguration_SntpClientEnabled(), ecorePackage.getEInt(), "sntpClientEnabled", null, 0, 1, SntpConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSntpConfiguration_SntpClientIpv4Address(), this.getIpAddressString(), "sntpClientIpv4Address", null, 0, 1, SntpConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSntpConfiguration_SntpClientPort(), ecorePackage.getEInt(), "sntpClientPort", null, 0, 1, SntpConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSntpConfiguration_SntpServerEnabled(), ecorePackage.getEInt(), "sntpServerEnabled", null, 0, 1, SntpConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Map.Entry is not a generated interface, hence the flag is negated; StringToStringMapImpl
		// reports this class as its static class.
		initEClass(stringToStringMapEClass, Map.Entry.class, "StringToStringMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStringToStringMap_Key(), ecorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStringToStringMap_Value(), ecorePackage.getEString(), "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(resourceEClass, Resource.class, "Resource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getResource_ResourceID(), ecorePackage.getEInt(), "resourceID", null, 0, 1, Resource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getResource_ResourceName(), ecorePackage.getEString(), "resourceName", null, 0, 1, Resource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unlike fsstDeployedUnits, this reference is saved and resolves proxies, so the units it
		// names may live in other resources and are loaded when first accessed.
		initEReference(getResource_DeployableUnits(), theDeploymentPackage.getITaskBasedDeployableUnit(), null, "deployableUnits", null, 0, -1, Resource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal STANDARD is turned into the matching ResourceType literal, so a
		// resource with no stored type reads as that literal.
		initEAttribute(getResource_ResourceType(), this.getResourceType(), "resourceType", "STANDARD", 0, 1, Resource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEEnum(opcServerTypeEEnum, OPCServerType.class, "OPCServerType");
		// Literals are added in the Java enum's declaration order, so the model's literal order
		// follows the enum.
		for (OPCServerType literal : OPCServerType.values()) {
			addEEnumLiteral(opcServerTypeEEnum, literal);
		}
		initEEnum(arrayAccessTypeEEnum, ArrayAccessType.class, "ArrayAccessType");
		for (ArrayAccessType literal : ArrayAccessType.values()) {
			addEEnumLiteral(arrayAccessTypeEEnum, literal);
		}
		initEEnum(resourceTypeEEnum, ResourceType.class, "ResourceType");
		for (ResourceType literal : ResourceType.values()) {
			addEEnumLiteral(resourceTypeEEnum, literal);
		}

		// All seven data types are backed by java.lang.String and differ only by name; being
		// serializable, their values can be written as text in saved models.
		initEDataType(serialNoStringEDataType, String.class, "SerialNoString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(ipAddressStringEDataType, String.class, "IpAddressString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(shortStringEDataType, String.class, "ShortString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(longStringEDataType, String.class, "LongString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(iec1131CompliantStringEDataType, String.class, "IEC1131CompliantString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(gatewayAddressStringEDataType, String.class, "GatewayAddressString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(subnetMaskStringEDataType, String.class, "SubnetMaskString", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Places the package in a resource under its own namespace URI, so that other models can
		// refer to its classifiers by that URI.
		createResource(eNS_URI);
	}
}
