package com.dravera.common.engtoolexport.pneexport_1_3.impl;

import com.dravera.common.engtoolexport.common_1_3.CommonPackage;
import com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportFactory;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;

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
public class PneexportPackageImpl extends EPackageImpl implements PneexportPackage {
	/**
	 * @generated
	 */
	private EClass pneExport_1_3EClass = null;

	/**
	 * @generated
	 */
	private EClass pneProject_1_3EClass = null;

	/**
	 * @generated
	 */
	private EClass snpDevice_1_3EClass = null;

	/**
	 * @generated
	 */
	private EClass pdo_1_3EClass = null;

	/**
	 * @generated
	 */
	private EClass connectedLocalVarsList_1_3EClass = null;

	/**
	 * @generated
	 */
	private EClass mapping_1_3EClass = null;

	/**
	 * Private, so instances come only from init(), which also builds, initializes and registers
	 * the package.
	 * @generated
	 */
	private PneexportPackageImpl() {
		super(eNS_URI, PneexportFactory.eINSTANCE);
	}

	/**
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Returns the single registered package, building it on the first call.
	 * @generated
	 */
	public static PneexportPackage init() {
		if (isInited) return (PneexportPackage) EPackage.Registry.INSTANCE.getEPackage(PneexportPackage.eNS_URI);

		// Obtain or create and register package
		PneexportPackageImpl thePneexportPackage = (PneexportPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof PneexportPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new PneexportPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		CommonPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		thePneexportPackage.createPackageContents();

		// Initialize created meta-data
		thePneexportPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePneexportPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(PneexportPackage.eNS_URI, thePneexportPackage);
		return thePneexportPackage;
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getPneExport_1_3() {
		return pneExport_1_3EClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getPneExport_1_3_PneProject() {
		return (EReference) pneExport_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getPneProject_1_3() {
		return pneProject_1_3EClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getPneProject_1_3_LocationInfo() {
		return (EAttribute) pneProject_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getPneProject_1_3_SnpDeviceList() {
		return (EReference) pneProject_1_3EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getPneProject_1_3_MappingList() {
		return (EReference) pneProject_1_3EClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getSnpDevice_1_3() {
		return snpDevice_1_3EClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getSnpDevice_1_3_PdoList() {
		return (EReference) snpDevice_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getPdo_1_3() {
		return pdo_1_3EClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getPdo_1_3_ElementList() {
		return (EReference) pdo_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getConnectedLocalVarsList_1_3() {
		return connectedLocalVarsList_1_3EClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getConnectedLocalVarsList_1_3_Variables() {
		return (EReference) connectedLocalVarsList_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getMapping_1_3() {
		return mapping_1_3EClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMapping_1_3_LocalVariable() {
		return (EReference) mapping_1_3EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMapping_1_3_RemoteVariable() {
		return (EReference) mapping_1_3EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public PneexportFactory getPneexportFactory() {
		return (PneexportFactory) getEFactoryInstance();
	}

	/**
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. Repeated calls are no-ops.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and meta-data
		pneExport_1_3EClass = createEClass(PNE_EXPORT_1_3);
		createEReference(pneExport_1_3EClass, PNE_EXPORT_1_3__PNE_PROJECT);

		pneProject_1_3EClass = createEClass(PNE_PROJECT_1_3);
		createEAttribute(pneProject_1_3EClass, PNE_PROJECT_1_3__LOCATION_INFO);
		createEReference(pneProject_1_3EClass, PNE_PROJECT_1_3__SNP_DEVICE_LIST);
		createEReference(pneProject_1_3EClass, PNE_PROJECT_1_3__MAPPING_LIST);

		snpDevice_1_3EClass = createEClass(SNP_DEVICE_1_3);
		createEReference(snpDevice_1_3EClass, SNP_DEVICE_1_3__PDO_LIST);

		pdo_1_3EClass = createEClass(PDO_1_3);
		createEReference(pdo_1_3EClass, PDO_1_3__ELEMENT_LIST);

		connectedLocalVarsList_1_3EClass = createEClass(CONNECTED_LOCAL_VARS_LIST_1_3);
		createEReference(connectedLocalVarsList_1_3EClass, CONNECTED_LOCAL_VARS_LIST_1_3__VARIABLES);

		mapping_1_3EClass = createEClass(MAPPING_1_3);
		createEReference(mapping_1_3EClass, MAPPING_1_3__LOCAL_VARIABLE);
		createEReference(mapping_1_3EClass, MAPPING_1_3__REMOTE_VARIABLE);

	}

	/**
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. Repeated calls are no-ops.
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
		CommonPackage theCommonPackage = (CommonPackage) EPackage.Registry.INSTANCE.getEPackage(CommonPackage.eNS_URI);

		// Initialize classes and features; add operations and parameters
		initEClass(pneExport_1_3EClass, PneExport_1_3.class, "PneExport_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPneExport_1_3_PneProject(), this.getPneProject_1_3(), null, "pneProject", null, 1, 1, PneExport_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pneProject_1_3EClass, PneProject_1_3.class, "PneProject_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPneProject_1_3_LocationInfo(), ecorePackage.getEBoolean(), "locationInfo", null, 1, 1, PneProject_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPneProject_1_3_SnpDeviceList(), this.getSnpDevice_1_3(), null, "snpDeviceList", null, 0, -1, PneProject_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPneProject_1_3_MappingList(), this.getMapping_1_3(), null, "mappingList", null, 0, -1, PneProject_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(snpDevice_1_3EClass, SnpDevice_1_3.class, "SnpDevice_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSnpDevice_1_3_PdoList(), this.getPdo_1_3(), null, "pdoList", null, 0, -1, SnpDevice_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pdo_1_3EClass, Pdo_1_3.class, "Pdo_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPdo_1_3_ElementList(), this.getConnectedLocalVarsList_1_3(), null, "elementList", null, 0, -1, Pdo_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(connectedLocalVarsList_1_3EClass, ConnectedLocalVarsList_1_3.class, "ConnectedLocalVarsList_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConnectedLocalVarsList_1_3_Variables(), theCommonPackage.getVariable_1_3(), null, "variables", null, 0, -1, ConnectedLocalVarsList_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mapping_1_3EClass, Mapping_1_3.class, "Mapping_1_3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMapping_1_3_LocalVariable(), theCommonPackage.getVariable_1_3(), null, "localVariable", null, 1, 1, Mapping_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMapping_1_3_RemoteVariable(), theCommonPackage.getVariable_1_3(), null, "remoteVariable", null, 1, 1, Mapping_1_3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //PneexportPackageImpl
