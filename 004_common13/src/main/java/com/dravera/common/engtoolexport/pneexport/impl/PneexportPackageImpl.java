package com.dravera.common.engtoolexport.pneexport.impl;

import com.dravera.common.engtoolexport.common.CommonPackage;
import com.dravera.common.engtoolexport.pneexport.Mapping;
import com.dravera.common.engtoolexport.pneexport.Pdo;
import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.PneProject;
import com.dravera.common.engtoolexport.pneexport.PneexportFactory;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;
import com.dravera.common.engtoolexport.pneexport.SnpDevice;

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
	private EClass pneExportEClass = null;

	/**
	 * @generated
	 */
	private EClass pneProjectEClass = null;

	/**
	 * @generated
	 */
	private EClass snpDeviceEClass = null;

	/**
	 * @generated
	 */
	private EClass pdoEClass = null;

	/**
	 * @generated
	 */
	private EClass mappingEClass = null;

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
	public EClass getPneExport() {
		return pneExportEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getPneExport_PneProject() {
		return (EReference) pneExportEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getPneProject() {
		return pneProjectEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getPneProject_SnpDeviceList() {
		return (EReference) pneProjectEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getPneProject_MappingList() {
		return (EReference) pneProjectEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getSnpDevice() {
		return snpDeviceEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getSnpDevice_PdoList() {
		return (EReference) snpDeviceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getPdo() {
		return pdoEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EAttribute getPdo_RemoteProductType() {
		return (EAttribute) pdoEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getPdo_VariableList() {
		return (EReference) pdoEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	@Override
	public EClass getMapping() {
		return mappingEClass;
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMapping_LocalVariable() {
		return (EReference) mappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	@Override
	public EReference getMapping_RemoteVariable() {
		return (EReference) mappingEClass.getEStructuralFeatures().get(1);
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
		pneExportEClass = createEClass(PNE_EXPORT);
		createEReference(pneExportEClass, PNE_EXPORT__PNE_PROJECT);

		pneProjectEClass = createEClass(PNE_PROJECT);
		createEReference(pneProjectEClass, PNE_PROJECT__SNP_DEVICE_LIST);
		createEReference(pneProjectEClass, PNE_PROJECT__MAPPING_LIST);

		snpDeviceEClass = createEClass(SNP_DEVICE);
		createEReference(snpDeviceEClass, SNP_DEVICE__PDO_LIST);

		pdoEClass = createEClass(PDO);
		createEAttribute(pdoEClass, PDO__REMOTE_PRODUCT_TYPE);
		createEReference(pdoEClass, PDO__VARIABLE_LIST);

		mappingEClass = createEClass(MAPPING);
		createEReference(mappingEClass, MAPPING__LOCAL_VARIABLE);
		createEReference(mappingEClass, MAPPING__REMOTE_VARIABLE);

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
		initEClass(pneExportEClass, PneExport.class, "PneExport", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPneExport_PneProject(), this.getPneProject(), null, "pneProject", null, 1, 1, PneExport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pneProjectEClass, PneProject.class, "PneProject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPneProject_SnpDeviceList(), this.getSnpDevice(), null, "snpDeviceList", null, 0, -1, PneProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPneProject_MappingList(), this.getMapping(), null, "mappingList", null, 0, -1, PneProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(snpDeviceEClass, SnpDevice.class, "SnpDevice", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSnpDevice_PdoList(), this.getPdo(), null, "pdoList", null, 0, -1, SnpDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pdoEClass, Pdo.class, "Pdo", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPdo_RemoteProductType(), ecorePackage.getEString(), "remoteProductType", null, 0, 1, Pdo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPdo_VariableList(), theCommonPackage.getVariable(), null, "variableList", null, 0, -1, Pdo.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mappingEClass, Mapping.class, "Mapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMapping_LocalVariable(), theCommonPackage.getVariable(), null, "localVariable", null, 1, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMapping_RemoteVariable(), theCommonPackage.getVariable(), null, "remoteVariable", null, 1, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //PneexportPackageImpl
