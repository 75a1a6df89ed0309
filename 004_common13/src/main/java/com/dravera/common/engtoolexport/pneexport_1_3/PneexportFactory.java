package com.dravera.common.engtoolexport.pneexport_1_3;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage
 * @generated
 */
public interface PneexportFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	PneexportFactory eINSTANCE = com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>PneExport_1_3</em>'.
	 * @generated
	 */
	PneExport_1_3 createPneExport_1_3();

	/**
	 * Returns a new object of class '<em>PneProject_1_3</em>'.
	 * @generated
	 */
	PneProject_1_3 createPneProject_1_3();

	/**
	 * Returns a new object of class '<em>SnpDevice_1_3</em>'.
	 * @generated
	 */
	SnpDevice_1_3 createSnpDevice_1_3();

	/**
	 * Returns a new object of class '<em>Pdo_1_3</em>'.
	 * @generated
	 */
	Pdo_1_3 createPdo_1_3();

	/**
	 * Returns a new object of class '<em>ConnectedLocalVarsList_1_3</em>'.
	 * @generated
	 */
	ConnectedLocalVarsList_1_3 createConnectedLocalVarsList_1_3();

	/**
	 * Returns a new object of class '<em>Mapping_1_3</em>'.
	 * @generated
	 */
	Mapping_1_3 createMapping_1_3();

	/**
	 * Returns the package supported by this factory.
	 * @generated
	 */
	PneexportPackage getPneexportPackage();

} //PneexportFactory
