package com.dravera.pas.sspbuildsystem.model.db;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Consumption Mapping Element</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#getConsumptionElementIndex <em>Consumption Element Index</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#getProductionElements <em>Production Elements</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#isPartOfAgree <em>Part Of Agree</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElement()
 * @model
 * @generated
 */
public interface ConsumptionMappingElement extends EObject {
    /**
     * Returns the value of the '<em><b>Consumption Element Index</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Consumption Element Index</em>' attribute.
     * @see #setConsumptionElementIndex(int)
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElement_ConsumptionElementIndex()
     * @model
     * @generated
     */
    int getConsumptionElementIndex();

    /**
     * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#getConsumptionElementIndex <em>Consumption Element Index</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Consumption Element Index</em>' attribute.
     * @see #getConsumptionElementIndex()
     * @generated
     */
    void setConsumptionElementIndex(int value);

    /**
     * Returns the value of the '<em><b>Production Elements</b></em>' reference list.
     * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Production Elements</em>' reference list.
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElement_ProductionElements()
     * @model
     * @generated
     */
    EList<ConsumptionMappingElementProductionElement> getProductionElements();

    /**
     * Returns the value of the '<em><b>Part Of Agree</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Part Of Agree</em>' attribute.
     * @see #setPartOfAgree(boolean)
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMappingElement_PartOfAgree()
     * @model
     * @generated
     */
    boolean isPartOfAgree();

    /**
     * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#isPartOfAgree <em>Part Of Agree</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Part Of Agree</em>' attribute.
     * @see #isPartOfAgree()
     * @generated
     */
    void setPartOfAgree(boolean value);

} // ConsumptionMappingElement
