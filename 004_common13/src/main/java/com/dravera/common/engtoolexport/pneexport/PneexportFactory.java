package com.dravera.common.engtoolexport.pneexport;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage
 * @generated
 */
public interface PneexportFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	PneexportFactory eINSTANCE = com.dravera.common.engtoolexport.pneexport.impl.PneexportFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>PneExport</em>'.
	 * @generated
	 */
	PneExport createPneExport();

	/**
	 * Returns a new object of class '<em>PneProject</em>'.
	 * @generated
	 */
	PneProject createPneProject();

	/**
	 * Returns a new object of class '<em>SnpDevice</em>'.
	 * @generated
	 */
	SnpDevice createSnpDevice();

	/**
	 * Returns a new object of class '<em>Pdo</em>'.
	 * @generated
	 */
	Pdo createPdo();

	/**
	 * Returns a new object of class '<em>Mapping</em>'.
	 * @generated
	 */
	Mapping createMapping();

	/**
	 * Returns the package supported by this factory.
	 * @generated
	 */
	PneexportPackage getPneexportPackage();

} //PneexportFactory
