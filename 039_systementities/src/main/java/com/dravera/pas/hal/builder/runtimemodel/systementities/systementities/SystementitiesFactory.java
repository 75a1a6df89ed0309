package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.SystementitiesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage
 * @generated
 */
public interface SystementitiesFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	SystementitiesFactory eINSTANCE = SystementitiesFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Gateway Entity</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return a new object of class '<em>Gateway Entity</em>'.
     * @generated NOT
     */
    HalGatewayEntity createHalGatewayEntity();

    /**
     * Returns a new object of class '<em>Hal Runtime Entity</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return a new object of class '<em>Hal Runtime Entity</em>'.
     * @generated NOT
     */
    HalRuntimeEntity createHalRuntimeEntity();

    /**
     * Returns a new object of class '<em>POU Protection Property</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return a new object of class '<em>POU Protection Property</em>'.
     * @generated NOT
     */
    POUProtectionProperty createPOUProtectionProperty();

	/**
	 * Returns a new object of class '<em>Hal Task</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Hal Task</em>'.
	 * @generated NOT
	 */
	HalTask createHalTask();

	/**
	 * Returns a new object of class '<em>Hal Deployment Information</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Hal Deployment Information</em>'.
	 * @generated NOT
	 */
	HalDeploymentInformation createHalDeploymentInformation();

	/**
	 * Returns a new object of class '<em>Hal Extension Information</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Hal Extension Information</em>'.
	 * @generated NOT
	 */
	HalExtensionInformation createHalExtensionInformation();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	SystementitiesPackage getSystementitiesPackage();

} //SystementitiesFactory
