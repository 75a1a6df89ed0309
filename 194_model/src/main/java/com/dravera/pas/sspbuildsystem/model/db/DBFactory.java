package com.dravera.pas.sspbuildsystem.model.db;

import com.dravera.pas.sspbuildsystem.model.db.impl.DBFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage
 * @generated
 */
public interface DBFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    DBFactory eINSTANCE = DBFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Data Broker</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Data Broker</em>'.
     * @generated
     */
    DataBroker createDataBroker();

    /**
     * Returns a new object of class '<em>Consumption Mapping</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Consumption Mapping</em>'.
     * @generated
     */
    ConsumptionMapping createConsumptionMapping();

    /**
     * Returns a new object of class '<em>Consumption Mapping Element</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Consumption Mapping Element</em>'.
     * @generated
     */
    ConsumptionMappingElement createConsumptionMappingElement();

    /**
     * Returns a new object of class '<em>Consumption Mapping Element Production Element</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Consumption Mapping Element Production Element</em>'.
     * @generated
     */
    ConsumptionMappingElementProductionElement createConsumptionMappingElementProductionElement();

    /**
     * Returns a new object of class '<em>Consumption Production Dependency</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Consumption Production Dependency</em>'.
     * @generated
     */
    ConsumptionProductionDependency createConsumptionProductionDependency();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    DBPackage getDBPackage();

} // DBFactory
