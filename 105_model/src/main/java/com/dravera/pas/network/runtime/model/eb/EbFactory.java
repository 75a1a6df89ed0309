package com.dravera.pas.network.runtime.model.eb;

import com.dravera.pas.network.runtime.model.eb.impl.EbFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.network.runtime.model.eb.EbPackage
 * @generated
 */
public interface EbFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EbFactory eINSTANCE = EbFactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>Event Broker SFW Entity</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Event Broker SFW Entity</em>'.
	 * @generated
	 */
	EventBrokerSFWEntity createEventBrokerSFWEntity();

	/**
	 * Returns a new object of class '<em>System Entity Routing Info</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>System Entity Routing Info</em>'.
	 * @generated
	 */
	SystemEntityRoutingInfo createSystemEntityRoutingInfo();

	/**
	 * Returns a new object of class '<em>Logical Physical Routing</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Logical Physical Routing</em>'.
	 * @generated
	 */
	LogicalPhysicalRouting createLogicalPhysicalRouting();

	/**
	 * Returns a new object of class '<em>Event Broker Routing Info</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Event Broker Routing Info</em>'.
	 * @generated
	 */
	EventBrokerRoutingInfo createEventBrokerRoutingInfo();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	EbPackage getEbPackage();

} //EbFactory
