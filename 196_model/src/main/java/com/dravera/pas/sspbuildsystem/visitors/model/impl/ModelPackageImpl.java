package com.dravera.pas.sspbuildsystem.visitors.model.impl;

import com.dravera.pas.sspbuildsystem.visitors.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor;
import com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!-- end-user-doc -->
 * 
 * @generated
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass runtimeElementConnectionMappingVisitorEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass runtimeTaskVisitorEClass = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private EClass taskCollectorVisitorEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with {@link org.eclipse.emf.ecore.EPackage.Registry
	 * EPackage.Registry} by the package package URI value. <p>
	 * Note: the correct way to create the package is via the static factory method {@link #init init()}, which also
	 * performs initialization of the package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ModelPackageImpl() {
		super(eNS_URI, ModelFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * <p>
	 * This method is used to initialize {@link ModelPackage#eINSTANCE} when that field is accessed. Clients should not
	 * invoke it directly. Instead, they should simply access that field to obtain the package. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ModelPackage init() {
		if (isInited) {
			return (ModelPackage) EPackage.Registry.INSTANCE
					.getEPackage(ModelPackage.eNS_URI);
		}

		// Obtain or create and register package
		ModelPackageImpl theModelPackage = (ModelPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof ModelPackageImpl
				? EPackage.Registry.INSTANCE.get(eNS_URI)
				: new ModelPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		com.dravera.pas.sspbuildsystem.model.ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(ModelPackage.eNS_URI, theModelPackage);
		return theModelPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EClass getRuntimeElementConnectionMappingVisitor() {
		return runtimeElementConnectionMappingVisitorEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EReference getRuntimeElementConnectionMappingVisitor_TargetElements() {
		return (EReference) runtimeElementConnectionMappingVisitorEClass
				.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EAttribute getRuntimeElementConnectionMappingVisitor_ElementsToConnect() {
		return (EAttribute) runtimeElementConnectionMappingVisitorEClass
				.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EClass getRuntimeTaskVisitor() {
		return runtimeTaskVisitorEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EReference getRuntimeTaskVisitor_ConnectedTasks() {
		return (EReference) runtimeTaskVisitorEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EReference getRuntimeTaskVisitor_FailedTasks() {
		return (EReference) runtimeTaskVisitorEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EClass getTaskCollectorVisitor() {
		return taskCollectorVisitorEClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EReference getTaskCollectorVisitor_ConnectedDevices() {
		return (EReference) taskCollectorVisitorEClass.getEStructuralFeatures()
				.get(0);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EReference getTaskCollectorVisitor_AllElements() {
		return (EReference) taskCollectorVisitorEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ModelFactory getModelFactory() {
		return (ModelFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no affect on any invocation but its
	 * first. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		runtimeElementConnectionMappingVisitorEClass = createEClass(RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR);
		createEReference(runtimeElementConnectionMappingVisitorEClass,
				RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__TARGET_ELEMENTS);
		createEAttribute(runtimeElementConnectionMappingVisitorEClass,
				RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR__ELEMENTS_TO_CONNECT);

		runtimeTaskVisitorEClass = createEClass(RUNTIME_TASK_VISITOR);
		createEReference(runtimeTaskVisitorEClass,
				RUNTIME_TASK_VISITOR__CONNECTED_TASKS);
		createEReference(runtimeTaskVisitorEClass,
				RUNTIME_TASK_VISITOR__FAILED_TASKS);

		taskCollectorVisitorEClass = createEClass(TASK_COLLECTOR_VISITOR);
		createEReference(taskCollectorVisitorEClass, TASK_COLLECTOR_VISITOR__CONNECTED_DEVICES);
		createEReference(taskCollectorVisitorEClass, TASK_COLLECTOR_VISITOR__ALL_ELEMENTS);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is guarded to have no affect on any
	 * invocation but its first. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		com.dravera.pas.sspbuildsystem.model.ModelPackage sspModelPackage = (com.dravera.pas.sspbuildsystem.model.ModelPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE
				.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		runtimeElementConnectionMappingVisitorEClass.getESuperTypes()
				.add(sspModelPackage.getIRuntimeElementVisitor());
		runtimeTaskVisitorEClass.getESuperTypes()
				.add(this.getRuntimeElementConnectionMappingVisitor());
		taskCollectorVisitorEClass.getESuperTypes().add(this.getRuntimeElementConnectionMappingVisitor());

		// Initialize classes, features, and operations; add parameters
		initEClass(runtimeElementConnectionMappingVisitorEClass, RuntimeElementConnectionMappingVisitor.class,
				"RuntimeElementConnectionMappingVisitor", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRuntimeElementConnectionMappingVisitor_TargetElements(), sspModelPackage.getElement(), null,
				"targetElements", null, 0, -1, RuntimeElementConnectionMappingVisitor.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		EGenericType g1;
		EGenericType g2;
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(sspModelPackage.getElement());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(theEcorePackage.getEEList());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(sspModelPackage.getElement());
		g1.getETypeArguments().get(1).getETypeArguments().add(g2);

		initEAttribute(getRuntimeElementConnectionMappingVisitor_ElementsToConnect(), g1, "elementsToConnect", null, 0,
				1, RuntimeElementConnectionMappingVisitor.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(runtimeTaskVisitorEClass, RuntimeTaskVisitor.class, "RuntimeTaskVisitor", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRuntimeTaskVisitor_ConnectedTasks(), sspModelPackage.getTask(), null, "connectedTasks", null, 0, -1,
				RuntimeTaskVisitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuntimeTaskVisitor_FailedTasks(), sspModelPackage.getTask(), null, "failedTasks", null, 0, -1,
				RuntimeTaskVisitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(taskCollectorVisitorEClass, TaskCollectorVisitor.class,
				"TaskCollectorVisitor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTaskCollectorVisitor_ConnectedDevices(), sspModelPackage.getPilzDevice(), null,
				"connectedDevices", null, 0, -1, TaskCollectorVisitor.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getTaskCollectorVisitor_AllElements(), sspModelPackage.getElement(), null,
				"allElements", null, 0, -1, TaskCollectorVisitor.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} // ModelPackageImpl
