/*
 * Builds and registers the Ecore metadata for two model classes, OPCServerEntity and
 * OPCUAServerEntity. init() creates or reuses the package singleton and runs
 * createPackageContents() before initializePackageContents(), because the second step fills in
 * EClass and EReference objects the first one allocated. Both classes extend ISystemEntity from
 * the build-system model package and have one many-valued allDevices reference to its PilzDevice
 * class. The finished package is frozen and stored in the global EPackage registry under its
 * namespace URI.
 */
package com.dravera.pas.opcserver.runtime.runtimemodel.impl;

import com.dravera.pas.opcserver.runtime.runtimemodel.OPCServerEntity;
import com.dravera.pas.opcserver.runtime.runtimemodel.OPCUAServerEntity;
import com.dravera.pas.opcserver.runtime.runtimemodel.RuntimemodelFactory;
import com.dravera.pas.opcserver.runtime.runtimemodel.RuntimemodelPackage;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class RuntimemodelPackageImpl extends EPackageImpl implements RuntimemodelPackage {

	private EClass opcServerEntityEClass = null;

	private EClass opcuaServerEntityEClass = null;

	private RuntimemodelPackageImpl() {
		super("http://www.dravera.com/pas/opcserver/runtime/model/1.0.0", RuntimemodelFactory.eINSTANCE);
	}

	/**
	 * Static flag, so init() builds the package at most once per class loader; later calls just
	 * return what the registry holds.
	 */
	private static boolean isInited = false;

	public static RuntimemodelPackage init() {
		if (isInited)
			return (RuntimemodelPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/opcserver/runtime/model/1.0.0");

		// Obtain or create and register package
		RuntimemodelPackageImpl theRuntimemodelPackage = (RuntimemodelPackageImpl) (EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/opcserver/runtime/model/1.0.0") instanceof RuntimemodelPackageImpl
				? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/opcserver/runtime/model/1.0.0")
				: new RuntimemodelPackageImpl());

		// The flag is set before the contents are built, so a call to init() made while building
		// is underway takes the early-return branch.
		isInited = true;

		// Initialize simple dependencies
		ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theRuntimemodelPackage.createPackageContents();

		// Initialize created meta-data
		theRuntimemodelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theRuntimemodelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/opcserver/runtime/model/1.0.0", theRuntimemodelPackage);
		return theRuntimemodelPackage;
	}

	public EClass getOPCServerEntity() {
		return opcServerEntityEClass;
	}

	public EReference getOPCServerEntity_AllDevices() {
		// Index 0 is valid because createPackageContents() adds exactly one feature to this class.
		return (EReference) opcServerEntityEClass.getEStructuralFeatures().get(0);
	}

	public EClass getOPCUAServerEntity() {
		return opcuaServerEntityEClass;
	}

	public EReference getOPCUAServerEntity_AllDevices() {
		return (EReference) opcuaServerEntityEClass.getEStructuralFeatures().get(0);
	}

	public RuntimemodelFactory getRuntimemodelFactory() {
		return (RuntimemodelFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		opcServerEntityEClass = createEClass(0);
		// Classifier IDs 0 and 1 are the values the model switch dispatches on, so they must stay
		// in step with its case labels.
		createEReference(opcServerEntityEClass, 12);

		opcuaServerEntityEClass = createEClass(1);
		createEReference(opcuaServerEntityEClass, 12);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("runtimemodel");
		setNsPrefix("com.dravera.pas.opcserver.runtime.model");
		setNsURI("http://www.dravera.com/pas/opcserver/runtime/model/1.0.0");
		
		// The lookup relies on init() having touched ModelPackage.eINSTANCE first, which loads
		// that package so it can be found here by URI.
		ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");

		// Add supertypes to classes
		opcServerEntityEClass.getESuperTypes().add(theModelPackage.getISystemEntity());
		// Supertypes are attached before initEClass so each class inherits the ISystemEntity
		// features as well as its own.
		opcuaServerEntityEClass.getESuperTypes().add(theModelPackage.getISystemEntity());

		// Initialize classes and features; add operations and parameters
		initEClass(opcServerEntityEClass, OPCServerEntity.class, "OPCServerEntity", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0 to -1 make allDevices an unbounded list. It is non-containment, so devices stay
		// owned elsewhere and are only referenced, with proxies resolved on access and duplicates
		// rejected.
		initEReference(getOPCServerEntity_AllDevices(), theModelPackage.getPilzDevice(), null, "allDevices", null, 0, -1,
				OPCServerEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(opcuaServerEntityEClass, OPCUAServerEntity.class, "OPCUAServerEntity", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getOPCUAServerEntity_AllDevices(), theModelPackage.getPilzDevice(), null, "allDevices", null, 0,
				-1, OPCUAServerEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.dravera.com/pas/opcserver/runtime/model/1.0.0");
	}

}
