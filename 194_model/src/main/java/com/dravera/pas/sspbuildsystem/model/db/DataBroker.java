package com.dravera.pas.sspbuildsystem.model.db;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.ISFWEntity;
import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Broker</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#getConsumptionProductionDependencies <em>Consumption Production Dependencies</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#getConsumptionMappings <em>Consumption Mappings</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#getProductions <em>Productions</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#getConsumptions <em>Consumptions</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#isContainsFailSafeData <em>Contains Fail Safe Data</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getDataBroker()
 * @model
 * @generated
 */
public interface DataBroker extends ISFWEntity {
    /**
     * Returns the value of the '<em><b>Consumption Production Dependencies</b></em>' reference list.
     * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Consumption Production Dependencies</em>' reference list.
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getDataBroker_ConsumptionProductionDependencies()
     * @model
     * @generated
     */
    EList<ConsumptionProductionDependency> getConsumptionProductionDependencies();

    /**
     * Returns the value of the '<em><b>Consumption Mappings</b></em>' reference list.
     * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Consumption Mappings</em>' reference list.
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getDataBroker_ConsumptionMappings()
     * @model
     * @generated
     */
    EList<ConsumptionMapping> getConsumptionMappings();

    /**
     * Returns the value of the '<em><b>Productions</b></em>' reference list.
     * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.Production}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Productions</em>' reference list.
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getDataBroker_Productions()
     * @model
     * @generated
     */
    EList<Production> getProductions();

    /**
     * Returns the value of the '<em><b>Consumptions</b></em>' reference list.
     * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.Consumption}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Consumptions</em>' reference list.
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getDataBroker_Consumptions()
     * @model
     * @generated
     */
    EList<Consumption> getConsumptions();

    /**
     * Returns the value of the '<em><b>Contains Fail Safe Data</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Contains Fail Safe Data</em>' attribute.
     * @see #setContainsFailSafeData(boolean)
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getDataBroker_ContainsFailSafeData()
     * @model
     * @generated
     */
    boolean isContainsFailSafeData();

    /**
     * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#isContainsFailSafeData <em>Contains Fail Safe Data</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Contains Fail Safe Data</em>' attribute.
     * @see #isContainsFailSafeData()
     * @generated
     */
    void setContainsFailSafeData(boolean value);

} // DataBroker
