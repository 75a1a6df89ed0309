package com.dravera.pas.sspbuildsystem.visitors.model;

import com.dravera.pas.sspbuildsystem.visitors.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each non-abstract class of
 * the model. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage
 * @generated
 */
public interface ModelFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	ModelFactory eINSTANCE = ModelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Runtime Element Connection Mapping Visitor</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Runtime Element Connection Mapping Visitor</em>'.
	 * @generated
	 */
	RuntimeElementConnectionMappingVisitor createRuntimeElementConnectionMappingVisitor();

	/**
	 * Returns a new object of class '<em>Runtime Task Visitor</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Runtime Task Visitor</em>'.
	 * @generated
	 */
	RuntimeTaskVisitor createRuntimeTaskVisitor();

	/**
	 * Returns a new object of class '<em>Task Collector Visitor</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Task Collector Visitor</em>'.
	 * @generated
	 */
	TaskCollectorVisitor createTaskCollectorVisitor();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * @generated
	 */
	ModelPackage getModelPackage();

} // ModelFactory
