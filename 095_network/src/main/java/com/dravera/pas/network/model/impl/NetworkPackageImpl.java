/*
 * Builds the Ecore metadata for one model class, NetworkContainer, when the package is first used,
 * and registers the finished package in the global EPackage registry. The class has nine
 * single-valued attributes and takes the framework's PVersionObject as its supertype. init drives
 * the whole sequence: it finds or creates the instance, makes sure the framework package is set
 * up, runs createPackageContents and then initializePackageContents, freezes the package and
 * registers it. The first of those two methods makes the bare class and attribute objects, and the
 * second names them, types them, gives them defaults and wires the supertype. The attribute
 * getters read by list position, so they depend on the order of creation.
 */
package com.dravera.pas.network.model.impl;

import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.network.model.NetworkFactory;
import com.dravera.pas.network.model.NetworkPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class NetworkPackageImpl extends EPackageImpl implements NetworkPackage
{
	/**
	 * Set by createPackageContents and null until then, so every getter below would throw if
	 * called before it.
	 */
	private EClass networkContainerEClass = null;

	private NetworkPackageImpl()
	{
		super("http://www.dravera.com/pas/network/model/1.0.0", NetworkFactory.eINSTANCE);
	}

	/**
	 * A static guard shared by every call to init: once it is true, init only fetches the package
	 * from the registry.
	 */
	private static boolean isInited = false;

	public static NetworkPackage init()
	{
		if (isInited) return (NetworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/network/model/1.0.0");

		// Reuses a registered object only if it is of this class. The registry can hold another
		// object for this namespace, such as a descriptor, and in that case a new instance is
		// built.
		NetworkPackageImpl theNetworkPackage = (NetworkPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/network/model/1.0.0") instanceof NetworkPackageImpl ? 
				EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/network/model/1.0.0") : 
					new NetworkPackageImpl());

		// Set before the steps below so that a call to init made while they run returns at the
		// first check instead of building a second package.
		isInited = true;

		// Touches the framework package so it is set up before initializePackageContents fetches
		// it from the registry and dereferences it at the supertype step.
		FrameworkPackage.eINSTANCE.eClass();

		// The order matters: initialization calls the getters, and they index the attribute list
		// that creation fills.
		theNetworkPackage.createPackageContents();
		theNetworkPackage.initializePackageContents();

		// Freezing marks the package as complete, so its metadata is not meant to change after
		// this point.
		theNetworkPackage.freeze();

		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/network/model/1.0.0", theNetworkPackage);

		return theNetworkPackage;
	}
	
	@Override
	public EClass getNetworkContainer() {
		return networkContainerEClass;
	}

	@Override
	public EAttribute getNetworkContainer_FsSafetyNetpWaitTime() {
		// Positions count only the attributes declared on this class, in the order
		// createPackageContents creates them.
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getNetworkContainer_ProjectKey() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getNetworkContainer_ProjectKeyEnabled() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getNetworkContainer_SHBCycleTime() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getNetworkContainer_SHBCycleTimeAuto() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getNetworkContainer_SHBCycleTimeAutoValue() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getNetworkContainer_MaxSafetyNETDelay() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getNetworkContainer_SHBCycleTimeCalculatedOnMigration() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getNetworkContainer_MaxSafetyNETDelayCalculatedOnMigration() {
		return (EAttribute)networkContainerEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public NetworkFactory getNetworkFactory() {
		return (NetworkFactory)getEFactoryInstance();
	}
	
	private boolean isCreated = false;

	public void createPackageContents() {
		// A repeated call returns at once, so the class and its attributes are created only once
		// per instance.
		if (isCreated) return;
		isCreated = true;

		// Classifier id 0 is the value NetworkSwitch matches to reach caseNetworkContainer.
		networkContainerEClass = createEClass(0);
		// These numbers are feature ids, not list positions. The attribute created with 11 sits at
		// position 0, and the one created with 19 sits at position 8. Reordering these calls
		// changes which attribute each getter returns.
		createEAttribute(networkContainerEClass, 11);
		createEAttribute(networkContainerEClass, 12);
		createEAttribute(networkContainerEClass, 13);
		createEAttribute(networkContainerEClass, 14);
		createEAttribute(networkContainerEClass, 15);
		createEAttribute(networkContainerEClass, 16);
		createEAttribute(networkContainerEClass, 17);
		createEAttribute(networkContainerEClass, 18);
		createEAttribute(networkContainerEClass, 19);
	}
	
	private boolean isInitialized = false;

	public void initializePackageContents() {
		// Works like the creation guard: a second call does nothing, so names, types and defaults
		// are applied only once.
		if (isInitialized) return;
		isInitialized = true;

		setName("model");
		setNsPrefix("com.dravera.pas.platform.network");
		setNsURI("http://www.dravera.com/pas/network/model/1.0.0");

		// The framework package must already be registered. init arranges this, but calling this
		// method directly without it leaves a null that fails at the supertype step.
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// With this supertype, NetworkContainer inherits the features and ancestry of
		// PVersionObject, which is why NetworkSwitch falls back through PVersionObject and the
		// framework types.
		networkContainerEClass.getESuperTypes().add(theFrameworkPackage.getPVersionObject());

		initEClass(networkContainerEClass, NetworkContainer.class, "NetworkContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Each attribute gets an Ecore type, a name, a default written as a literal, and bounds 0
		// to 1, making it optional and single-valued. Its flags make it stored, changeable, not
		// unsettable, not an id and not derived.
		initEAttribute(getNetworkContainer_FsSafetyNetpWaitTime(), theEcorePackage.getEString(), "fsSafetyNetpWaitTime", "Auto", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_ProjectKey(), theEcorePackage.getEString(), "projectKey", "", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_ProjectKeyEnabled(), theEcorePackage.getEBoolean(), "projectKeyEnabled", "false", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default "120" is a literal converted through the int data type, so it must stay a
		// valid int.
		initEAttribute(getNetworkContainer_SHBCycleTime(), ecorePackage.getEInt(), "sHBCycleTime", "120", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_SHBCycleTimeAuto(), ecorePackage.getEBoolean(), "sHBCycleTimeAuto", "true", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_SHBCycleTimeAutoValue(), ecorePackage.getEInt(), "sHBCycleTimeAutoValue", "120", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_MaxSafetyNETDelay(), ecorePackage.getEInt(), "maxSafetyNETDelay", "12", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The two long attributes both default to "0".
		initEAttribute(getNetworkContainer_SHBCycleTimeCalculatedOnMigration(), ecorePackage.getELong(), "sHBCycleTimeCalculatedOnMigration", "0", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getNetworkContainer_MaxSafetyNETDelayCalculatedOnMigration(), ecorePackage.getELong(), "maxSafetyNETDelayCalculatedOnMigration", "0", 0, 1, NetworkContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Creates a resource for the package under its own namespace URI.
		createResource("http://www.dravera.com/pas/network/model/1.0.0");
	}
}
