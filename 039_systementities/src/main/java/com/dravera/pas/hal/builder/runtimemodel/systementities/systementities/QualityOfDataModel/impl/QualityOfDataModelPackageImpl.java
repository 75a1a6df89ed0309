/*
 * Builds and registers the Ecore metadata for three model classes using the standard EMF two-phase
 * setup: one class owns a list of another, and the third refers to one instance of the second. The
 * static init method is the entry point. It creates this package and the sibling systementities
 * package and fills both with classes and references. It then initializes supertypes and feature
 * settings, freezes this package and stores it in the global registry under its namespace URI. The
 * getters read EClass fields filled during creation, so they return null until
 * createPackageContents has run.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.QualityOfDataModelPackage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.SystementitiesPackageImpl;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class QualityOfDataModelPackageImpl extends EPackageImpl implements QualityOfDataModelPackage{
	
	/**
	 * Set by createPackageContents with classifier ID 0, which the switch's case 0 depends on.
	 */
	private EClass halProductionValidBitEClass = null;

	
	private EClass halProductionValidBitContainerEClass = null;

	
	private EClass halResourcePointerEClass = null;

	
	/**
	 * Static, so it guards init across all instances; it is set before dependent packages are
	 * touched, so any later call, even one made while setup is still running, returns at the first
	 * line instead of building the package twice.
	 */
	private static boolean isInited = false;

	
	/**
	 * This flag and the next make createPackageContents and initializePackageContents run at most
	 * once per instance, so repeated calls add no duplicate classes, references or supertypes.
	 */
	private boolean isCreated = false;

	
	private boolean isInitialized = false;

	
	/**
	 * Only init constructs instances; the namespace URI and factory given here identify the
	 * package to EMF.
	 */
	private QualityOfDataModelPackageImpl() {
		super("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/QualityOfDataModel/1.0.0", QualityOfDataModelFactory.eINSTANCE);
	}

	
	public static QualityOfDataModelPackage init() {
		if (isInited) return (QualityOfDataModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/QualityOfDataModel/1.0.0");

		// Obtain or create and register package
		Object registeredQualityOfDataModelPackage = EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/QualityOfDataModel/1.0.0");
		// Reuses a registered instance of this exact class; a registry descriptor or an empty slot
		// leads to a fresh instance instead.
		QualityOfDataModelPackageImpl theQualityOfDataModelPackage = registeredQualityOfDataModelPackage instanceof QualityOfDataModelPackageImpl ? (QualityOfDataModelPackageImpl)registeredQualityOfDataModelPackage : new QualityOfDataModelPackageImpl();

		isInited = true;

		// Initialize dependent packages
		ModelPackage.eINSTANCE.eClass();
		// Touching each eINSTANCE forces that package to initialize and register itself, so the
		// registry lookups in initializePackageContents find the framework and interface model
		// packages.
		EcorePackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();
		FrameworkPackage.eINSTANCE.eClass();
		DatatypesPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		SystementitiesPackageImpl theSystementitiesPackage = (SystementitiesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/1.0.0") instanceof SystementitiesPackageImpl ? (SystementitiesPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/1.0.0") : SystementitiesPackage.eINSTANCE);

		// Create package meta-data objects
		theQualityOfDataModelPackage.createPackageContents();
		// Both packages' contents are created before either is initialized, because initialization
		// adds supertypes and reference types that must already exist as EClass objects.
		theSystementitiesPackage.createPackageContents();

		// Initialize created meta-data
		theQualityOfDataModelPackage.initializePackageContents();
		theSystementitiesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theQualityOfDataModelPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/QualityOfDataModel/1.0.0", theQualityOfDataModelPackage);
		// The put happens after freeze and replaces whatever entry, such as a descriptor, the
		// registry held for this URI.
		return theQualityOfDataModelPackage;
	}

	
	public EClass getHalProductionValidBit() {
		return halProductionValidBitEClass;
	}

	
	public EClass getHalProductionValidBitContainer() {
		return halProductionValidBitContainerEClass;
	}

	
	public EReference getHalProductionValidBitContainer_ValidityBits() {
		// Index 0 is the only feature this class declares in createPackageContents;
		// getEStructuralFeatures lists own features, not inherited ones.
		return (EReference)halProductionValidBitContainerEClass.getEStructuralFeatures().get(0);
	}

	
	public EClass getHALResourcePointer() {
		return halResourcePointerEClass;
	}

	
	public EReference getHALResourcePointer_HalContainer() {
		return (EReference)halResourcePointerEClass.getEStructuralFeatures().get(0);
	}

	
	public QualityOfDataModelFactory getQualityOfDataModelFactory() {
		// The cast relies on the factory passed to the constructor implementing the package's
		// factory interface.
		return (QualityOfDataModelFactory)getEFactoryInstance();
	}

	
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		halProductionValidBitEClass = createEClass(0);

		// The classifier IDs 0, 1 and 2 given in this method must match the cases in the switch's
		// doSwitch.
		halProductionValidBitContainerEClass = createEClass(1);
		createEReference(halProductionValidBitContainerEClass, 10);

		halResourcePointerEClass = createEClass(2);
		createEReference(halResourcePointerEClass, 3);
	}

	
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("QualityOfDataModel");
		setNsPrefix("com.dravera.pas.hal.builder.runtimemodel.systementities.QualityOfDataModel");
		setNsURI("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/QualityOfDataModel/1.0.0");

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		// Both packages must already be registered, which init ensures by touching their eINSTANCE
		// before this runs.
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		// Add supertypes to classes
		halProductionValidBitEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		// Every class gets the framework base object as its first supertype; the valid bit also
		// extends the variable extension type and the container the abstract execution type, and
		// these match the fallback chains in the switch.
		halProductionValidBitEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractVariableExtension());
		halProductionValidBitContainerEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		halProductionValidBitContainerEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractExecution());
		halResourcePointerEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());

		// Initialize classes and features
		initEClass(halProductionValidBitEClass, HalProductionValidBit.class, "HalProductionValidBit", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(halProductionValidBitContainerEClass, HalProductionValidBitContainer.class, "HalProductionValidBitContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Many-valued reference (upper bound -1 means unbounded, lower bound 0 allows an empty
		// list) with containment, so the container owns its bits.
		initEReference(getHalProductionValidBitContainer_ValidityBits(), this.getHalProductionValidBit(), null, "ValidityBits", null, 0, -1, HalProductionValidBitContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(halResourcePointerEClass, HALResourcePointer.class, "HALResourcePointer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Optional single-valued reference (0..1) to a container, non-containment so the pointer
		// does not own it, and resolving proxies so the target may live in another resource.
		initEReference(getHALResourcePointer_HalContainer(), this.getHalProductionValidBitContainer(), null, "halContainer", null, 0, 1, HALResourcePointer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	}

}
