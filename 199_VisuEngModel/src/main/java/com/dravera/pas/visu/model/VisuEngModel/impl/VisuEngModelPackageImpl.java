package com.dravera.pas.visu.model.VisuEngModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class VisuEngModelPackageImpl extends EPackageImpl implements VisuEngModelPackage {
	/**
	 * @generated
	 */
	private EClass visuResourceEClass = null;

	/**
	 * @generated
	 */
	private EClass visuProgramEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * @see com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private VisuEngModelPackageImpl() {
		super(eNS_URI, VisuEngModelFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * @see #eNS_URI
	 * @generated
	 */
	public static VisuEngModelPackage init() {
		if (isInited) return (VisuEngModelPackage)EPackage.Registry.INSTANCE.getEPackage(VisuEngModelPackage.eNS_URI);

		// Obtain or create and register package
		VisuEngModelPackageImpl theVisuEngModelPackage = (VisuEngModelPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof VisuEngModelPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new VisuEngModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		InterfaceModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theVisuEngModelPackage.createPackageContents();

		// Initialize created meta-data
		theVisuEngModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theVisuEngModelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(VisuEngModelPackage.eNS_URI, theVisuEngModelPackage);
		return theVisuEngModelPackage;
	}

	/**
	 * @generated
	 */
	public EClass getVisuResource() {
		return visuResourceEClass;
	}

	/**
	 * @generated
	 */
	public EReference getVisuResource_VisuProgram() {
		return (EReference)visuResourceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getVisuProgram() {
		return visuProgramEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getVisuProgram_ProgramName() {
		return (EAttribute)visuProgramEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getVisuProgram_ProgramPath() {
		return (EAttribute)visuProgramEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getVisuProgram_Comment() {
		return (EAttribute)visuProgramEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public VisuEngModelFactory getVisuEngModelFactory() {
		return (VisuEngModelFactory)getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		visuResourceEClass = createEClass(VISU_RESOURCE);
		createEReference(visuResourceEClass, VISU_RESOURCE__VISU_PROGRAM);

		visuProgramEClass = createEClass(VISU_PROGRAM);
		createEAttribute(visuProgramEClass, VISU_PROGRAM__PROGRAM_NAME);
		createEAttribute(visuProgramEClass, VISU_PROGRAM__PROGRAM_PATH);
		createEAttribute(visuProgramEClass, VISU_PROGRAM__COMMENT);
	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);

		// Add supertypes to classes; the framework type comes first, so the IMInterface features
		// follow its own ones
		visuResourceEClass.getESuperTypes().add(theFrameworkPackage.getChildSideOfReference());
		visuResourceEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractExecution());
		visuProgramEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		visuProgramEClass.getESuperTypes().add(theInterfaceModelPackage.getIMAbstractExecution());

		// Initialize classes and features; add operations and parameters
		initEClass(visuResourceEClass, VisuResource.class, "VisuResource", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getVisuResource_VisuProgram(), this.getVisuProgram(), null, "visuProgram", null, 0, 1, VisuResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(visuProgramEClass, VisuProgram.class, "VisuProgram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getVisuProgram_ProgramName(), ecorePackage.getEString(), "programName", null, 0, 1, VisuProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVisuProgram_ProgramPath(), ecorePackage.getEString(), "programPath", null, 0, 1, VisuProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVisuProgram_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, VisuProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //VisuEngModelPackageImpl
