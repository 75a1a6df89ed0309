package com.dravera.pas.network.runtime.model.eb.impl;

import com.dravera.pas.network.runtime.model.eb.EbFactory;
import com.dravera.pas.network.runtime.model.eb.EbPackage;
import com.dravera.pas.network.runtime.model.eb.EventBrokerRoutingInfo;
import com.dravera.pas.network.runtime.model.eb.EventBrokerSFWEntity;
import com.dravera.pas.network.runtime.model.eb.LogicalPhysicalRouting;
import com.dravera.pas.network.runtime.model.eb.SystemEntityRoutingInfo;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b> of the event broker runtime model.
 * <p>
 * The event broker entity takes its first thirteen features (0 to 12) from ISFWEntity of the
 * build system model; its own three routing lists follow as 13, 14 and 15. The three routing
 * info classes are PObjects, so their own attributes start at 6.
 * </p>
 * @see com.dravera.pas.network.runtime.model.eb.EbPackage
 */
public class EbPackageImpl extends EPackageImpl implements EbPackage {

	private EClass eventBrokerSFWEntityEClass = null;

	private EClass systemEntityRoutingInfoEClass = null;

	private EClass logicalPhysicalRoutingEClass = null;

	private EClass eventBrokerRoutingInfoEClass = null;

	/**
	 * Creates the package instance. Use {@link #init()} instead, which also registers it.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.dravera.pas.network.runtime.model.eb.EbPackage#eNS_URI
	 */
	private EbPackageImpl() {
		super(eNS_URI, EbFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 * <p>This method is used to initialize {@link EbPackage#eINSTANCE} when that field is
	 * accessed. Clients should not invoke it directly. Instead, they should simply access that
	 * field to obtain the package.</p>
	 */
	public static EbPackage init() {
		if (isInited) return (EbPackage)EPackage.Registry.INSTANCE.getEPackage(EbPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredEbPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		EbPackageImpl theEbPackage = registeredEbPackage instanceof EbPackageImpl ? (EbPackageImpl)registeredEbPackage : new EbPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		ModelPackage.eINSTANCE.eClass();
		FrameworkPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theEbPackage.createPackageContents();

		// Initialize created meta-data
		theEbPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theEbPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(EbPackage.eNS_URI, theEbPackage);
		return theEbPackage;
	}

	public EClass getEventBrokerSFWEntity() {
		return eventBrokerSFWEntityEClass;
	}

	public EReference getEventBrokerSFWEntity_SystemEntityRoutingInfos() {
		return (EReference)eventBrokerSFWEntityEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEventBrokerSFWEntity_EventBrokerRoutingInfos() {
		return (EReference)eventBrokerSFWEntityEClass.getEStructuralFeatures().get(1);
	}

	public EReference getEventBrokerSFWEntity_LogicalPhysicalRoutings() {
		return (EReference)eventBrokerSFWEntityEClass.getEStructuralFeatures().get(2);
	}

	public EClass getSystemEntityRoutingInfo() {
		return systemEntityRoutingInfoEClass;
	}

	public EAttribute getSystemEntityRoutingInfo_EventBrokerID() {
		return (EAttribute)systemEntityRoutingInfoEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSystemEntityRoutingInfo_SystemEntityID() {
		return (EAttribute)systemEntityRoutingInfoEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getSystemEntityRoutingInfo_ChannelID() {
		return (EAttribute)systemEntityRoutingInfoEClass.getEStructuralFeatures().get(2);
	}

	public EClass getLogicalPhysicalRouting() {
		return logicalPhysicalRoutingEClass;
	}

	public EAttribute getLogicalPhysicalRouting_LogicalSystemEntityId() {
		return (EAttribute)logicalPhysicalRoutingEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLogicalPhysicalRouting_PhysicalSystemEntityIdList() {
		return (EAttribute)logicalPhysicalRoutingEClass.getEStructuralFeatures().get(1);
	}

	public EClass getEventBrokerRoutingInfo() {
		return eventBrokerRoutingInfoEClass;
	}

	public EAttribute getEventBrokerRoutingInfo_EventBrokerID() {
		return (EAttribute)eventBrokerRoutingInfoEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEventBrokerRoutingInfo_NetworkManagerID() {
		return (EAttribute)eventBrokerRoutingInfoEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEventBrokerRoutingInfo_ChannelID() {
		return (EAttribute)eventBrokerRoutingInfoEClass.getEStructuralFeatures().get(2);
	}

	public EbFactory getEbFactory() {
		return (EbFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect
	 * on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		eventBrokerSFWEntityEClass = createEClass(EVENT_BROKER_SFW_ENTITY);
		createEReference(eventBrokerSFWEntityEClass, EVENT_BROKER_SFW_ENTITY__SYSTEM_ENTITY_ROUTING_INFOS);
		createEReference(eventBrokerSFWEntityEClass, EVENT_BROKER_SFW_ENTITY__EVENT_BROKER_ROUTING_INFOS);
		createEReference(eventBrokerSFWEntityEClass, EVENT_BROKER_SFW_ENTITY__LOGICAL_PHYSICAL_ROUTINGS);

		systemEntityRoutingInfoEClass = createEClass(SYSTEM_ENTITY_ROUTING_INFO);
		createEAttribute(systemEntityRoutingInfoEClass, SYSTEM_ENTITY_ROUTING_INFO__EVENT_BROKER_ID);
		createEAttribute(systemEntityRoutingInfoEClass, SYSTEM_ENTITY_ROUTING_INFO__SYSTEM_ENTITY_ID);
		createEAttribute(systemEntityRoutingInfoEClass, SYSTEM_ENTITY_ROUTING_INFO__CHANNEL_ID);

		logicalPhysicalRoutingEClass = createEClass(LOGICAL_PHYSICAL_ROUTING);
		createEAttribute(logicalPhysicalRoutingEClass, LOGICAL_PHYSICAL_ROUTING__LOGICAL_SYSTEM_ENTITY_ID);
		createEAttribute(logicalPhysicalRoutingEClass, LOGICAL_PHYSICAL_ROUTING__PHYSICAL_SYSTEM_ENTITY_ID_LIST);

		eventBrokerRoutingInfoEClass = createEClass(EVENT_BROKER_ROUTING_INFO);
		createEAttribute(eventBrokerRoutingInfoEClass, EVENT_BROKER_ROUTING_INFO__EVENT_BROKER_ID);
		createEAttribute(eventBrokerRoutingInfoEClass, EVENT_BROKER_ROUTING_INFO__NETWORK_MANAGER_ID);
		createEAttribute(eventBrokerRoutingInfoEClass, EVENT_BROKER_ROUTING_INFO__CHANNEL_ID);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to
	 * have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage(ModelPackage.eNS_URI);
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		eventBrokerSFWEntityEClass.getESuperTypes().add(theModelPackage.getISFWEntity());
		systemEntityRoutingInfoEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		logicalPhysicalRoutingEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		eventBrokerRoutingInfoEClass.getESuperTypes().add(theFrameworkPackage.getPObject());

		// Initialize classes and features; add operations and parameters
		initEClass(eventBrokerSFWEntityEClass, EventBrokerSFWEntity.class, "EventBrokerSFWEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEventBrokerSFWEntity_SystemEntityRoutingInfos(), this.getSystemEntityRoutingInfo(), null, "systemEntityRoutingInfos", null, 0, -1, EventBrokerSFWEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEventBrokerSFWEntity_EventBrokerRoutingInfos(), this.getEventBrokerRoutingInfo(), null, "eventBrokerRoutingInfos", null, 0, -1, EventBrokerSFWEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEventBrokerSFWEntity_LogicalPhysicalRoutings(), this.getLogicalPhysicalRouting(), null, "logicalPhysicalRoutings", null, 0, -1, EventBrokerSFWEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(systemEntityRoutingInfoEClass, SystemEntityRoutingInfo.class, "SystemEntityRoutingInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSystemEntityRoutingInfo_EventBrokerID(), theEcorePackage.getEString(), "eventBrokerID", null, 0, 1, SystemEntityRoutingInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemEntityRoutingInfo_SystemEntityID(), theEcorePackage.getEString(), "systemEntityID", null, 0, 1, SystemEntityRoutingInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSystemEntityRoutingInfo_ChannelID(), theEcorePackage.getEInt(), "channelID", null, 0, 1, SystemEntityRoutingInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(logicalPhysicalRoutingEClass, LogicalPhysicalRouting.class, "LogicalPhysicalRouting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLogicalPhysicalRouting_LogicalSystemEntityId(), theEcorePackage.getEString(), "logicalSystemEntityId", null, 0, 1, LogicalPhysicalRouting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLogicalPhysicalRouting_PhysicalSystemEntityIdList(), theEcorePackage.getEString(), "physicalSystemEntityIdList", null, 0, -1, LogicalPhysicalRouting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eventBrokerRoutingInfoEClass, EventBrokerRoutingInfo.class, "EventBrokerRoutingInfo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEventBrokerRoutingInfo_EventBrokerID(), theEcorePackage.getEString(), "eventBrokerID", null, 0, 1, EventBrokerRoutingInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEventBrokerRoutingInfo_NetworkManagerID(), theEcorePackage.getEString(), "networkManagerID", null, 0, 1, EventBrokerRoutingInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEventBrokerRoutingInfo_ChannelID(), theEcorePackage.getEInt(), "channelID", null, 0, 1, EventBrokerRoutingInfo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //EbPackageImpl
