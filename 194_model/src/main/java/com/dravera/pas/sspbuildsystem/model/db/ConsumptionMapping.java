package com.dravera.pas.sspbuildsystem.model.db;

import com.dravera.pas.sspbuildsystem.model.Consumption;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Consumption Mapping</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping#getConsumption <em>Consumption</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping#getConsumptionMappingElements <em>Consumption Mapping Elements</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMapping()
 * @model
 * @generated
 */
public interface ConsumptionMapping extends EObject {
    /**
     * Returns the value of the '<em><b>Consumption</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Consumption</em>' reference.
     * @see #setConsumption(Consumption)
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMapping_Consumption()
     * @model
     * @generated
     */
    Consumption getConsumption();

    /**
     * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping#getConsumption <em>Consumption</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Consumption</em>' reference.
     * @see #getConsumption()
     * @generated
     */
    void setConsumption(Consumption value);

    /**
     * Returns the value of the '<em><b>Consumption Mapping Elements</b></em>' containment reference list.
     * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Consumption Mapping Elements</em>' containment reference list.
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionMapping_ConsumptionMappingElements()
     * @model containment="true"
     * @generated
     */
    EList<ConsumptionMappingElement> getConsumptionMappingElements();

} // ConsumptionMapping
