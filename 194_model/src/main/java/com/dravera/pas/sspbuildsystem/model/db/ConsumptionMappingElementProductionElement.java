package com.dravera.pas.sspbuildsystem.model.db;

import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Consumption Mapping Element Production Element</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement#getProductionElementIndex <em>Production Element Index</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement#getProduction <em>Production</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElementProductionElement()
 * @model
 * @generated
 */
public interface ConsumptionMappingElementProductionElement extends EObject {
    /**
     * Returns the value of the '<em><b>Production Element Index</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Production Element Index</em>' attribute.
     * @see #setProductionElementIndex(int)
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElementProductionElement_ProductionElementIndex()
     * @model
     * @generated
     */
    int getProductionElementIndex();

    /**
     * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement#getProductionElementIndex <em>Production Element Index</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Production Element Index</em>' attribute.
     * @see #getProductionElementIndex()
     * @generated
     */
    void setProductionElementIndex(int value);

    /**
     * Returns the value of the '<em><b>Production</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Production</em>' reference.
     * @see #setProduction(Production)
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElementProductionElement_Production()
     * @model
     * @generated
     */
    Production getProduction();

    /**
     * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement#getProduction <em>Production</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Production</em>' reference.
     * @see #getProduction()
     * @generated
     */
    void setProduction(Production value);

} // ConsumptionMappingElementProductionElement
