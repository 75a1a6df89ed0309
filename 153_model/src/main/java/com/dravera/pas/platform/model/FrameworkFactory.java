package com.dravera.pas.platform.model;

import com.dravera.pas.platform.model.impl.FrameworkFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see com.dravera.pas.platform.model.FrameworkPackage
 * @generated
 */
public interface FrameworkFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @generated
	 */
	FrameworkFactory eINSTANCE = FrameworkFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>PBase Object</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>PBase Object</em>'.
	 * @generated
	 */
	PBaseObject createPBaseObject();

	/**
	 * Returns a new object of class '<em>PObject</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>PObject</em>'.
	 * @generated
	 */
	PObject createPObject();

	/**
	 * Returns a new object of class '<em>PVersion Object</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>PVersion Object</em>'.
	 * @generated
	 */
	PVersionObject createPVersionObject();

	/**
	 * Returns a new object of class '<em>User</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>User</em>'.
	 * @generated
	 */
	User createUser();

	/**
	 * Returns a new object of class '<em>Project</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Project</em>'.
	 * @generated
	 */
	Project createProject();

	/**
	 * Returns a new object of class '<em>Folder</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Folder</em>'.
	 * @generated
	 */
	Folder createFolder();

	/**
	 * Returns a new object of class '<em>IO Map Definition</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>IO Map Definition</em>'.
	 * @generated
	 */
	IOMapDefinition createIOMapDefinition();

	/**
	 * Returns a new object of class '<em>Aspects</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Aspects</em>'.
	 * @generated
	 */
	Aspects createAspects();

	/**
	 * Returns a new object of class '<em>Used Components</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Used Components</em>'.
	 * @generated
	 */
	UsedComponents createUsedComponents();

	/**
	 * Returns a new object of class '<em>Shared Variables</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Shared Variables</em>'.
	 * @generated
	 */
	SharedVariables createSharedVariables();

	/**
	 * Returns a new object of class '<em>Notation And Semantic Resource Container</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Notation And Semantic Resource Container</em>'.
	 * @generated
	 */
	NotationAndSemanticResourceContainer createNotationAndSemanticResourceContainer();

	/**
	 * Returns a new object of class '<em>Project Licenser</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Project Licenser</em>'.
	 * @generated
	 */
	ProjectLicenser createProjectLicenser();

	/**
	 * Returns a new object of class '<em>Priced Item</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Priced Item</em>'.
	 * @generated
	 */
	PricedItem createPricedItem();

	/**
	 * Returns a new object of class '<em>Application</em>'.
	 * @return a new object of class '<em>Application</em>'.
	 */
	Application createApplication();

	/**
	 * Returns a new object of class '<em>Applications</em>'.
	 * @return a new object of class '<em>Applications</em>'.
	 */
	Applications createApplications();

	/**
	 * Returns a new object of class '<em>Component</em>'.
	 * @return a new object of class '<em>Component</em>'.
	 */
	Component createComponent();

	/**
	 * Returns a new object of class '<em>Component IO</em>'.
	 * @return a new object of class '<em>Component IO</em>'.
	 */
	ComponentIO createComponentIO();

	/**
	 * Returns a new object of class '<em>Project Protection</em>'.
	 * @return a new object of class '<em>Project Protection</em>'.
	 */
	ProjectProtection createProjectProtection();

	/**
	 * Returns the package supported by this factory. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	FrameworkPackage getFrameworkPackage();

} // FrameworkFactory
