package com.dravera.common.engtoolexport.engtoolexport_1_3.impl;

import com.dravera.common.engtoolexport.engtoolexport_1_3.EngtoolexportPackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>. It holds no classifiers of its own here; it
 * is created, initialized and registered under its namespace URI as the common package expects.
 * <!-- end-user-doc -->
 * @generated
 */
public class EngtoolexportPackageImpl extends EPackageImpl implements EngtoolexportPackage {

	/**
	 * Private, so instances come only from init().
	 */
	private EngtoolexportPackageImpl() {
		super(eNS_URI, new EFactoryImpl() {
			// a plain factory: the package has no classes to create
		});
	}

	private static boolean isInited = false;

	/**
	 * Returns the single registered package, building it on the first call.
	 */
	public static EngtoolexportPackage init() {
		if (isInited)
			return (EngtoolexportPackage) EPackage.Registry.INSTANCE.getEPackage(EngtoolexportPackage.eNS_URI);

		// Obtain or create and register package
		EngtoolexportPackageImpl theEngtoolexportPackage = (EngtoolexportPackageImpl) (EPackage.Registry.INSTANCE
				.get(eNS_URI) instanceof EngtoolexportPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI)
						: new EngtoolexportPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theEngtoolexportPackage.createPackageContents();

		// Initialize created meta-data
		theEngtoolexportPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theEngtoolexportPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(EngtoolexportPackage.eNS_URI, theEngtoolexportPackage);
		return theEngtoolexportPackage;
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. Repeated calls are no-ops.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package. Repeated calls are no-ops.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Create resource
		createResource(eNS_URI);
	}

} //EngtoolexportPackageImpl
