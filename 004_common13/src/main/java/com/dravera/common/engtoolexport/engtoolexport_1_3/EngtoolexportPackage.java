package com.dravera.common.engtoolexport.engtoolexport_1_3;

import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> of the engineering-tool export model, version 1.3, which the common types
 * ({@link com.dravera.common.engtoolexport.common_1_3.CommonPackage}) are built together with.
 * No class of this part uses a classifier of it.
 * <!-- end-user-doc -->
 * @model kind="package"
 * @generated
 */
public interface EngtoolexportPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "engtoolexport_1_3";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/common/engtoolexport/1.3.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.common.engtoolexport_1_3";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	EngtoolexportPackage eINSTANCE = com.dravera.common.engtoolexport.engtoolexport_1_3.impl.EngtoolexportPackageImpl.init();

} //EngtoolexportPackage
