package com.dravera.pas.sspbuildsystem.model.db;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Production;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Consumption Production Dependency</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency#getConsumption <em>Consumption</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency#getProductions <em>Productions</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionProductionDependency()
 * @model
 * @generated
 */
public interface ConsumptionProductionDependency extends EObject {
    /**
     * Returns the value of the '<em><b>Consumption</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Consumption</em>' reference.
     * @see #setConsumption(Consumption)
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionProductionDependency_Consumption()
     * @model
     * @generated
     */
    Consumption getConsumption();

    /**
     * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency#getConsumption <em>Consumption</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Consumption</em>' reference.
     * @see #getConsumption()
     * @generated
     */
    void setConsumption(Consumption value);

    /**
     * Returns the value of the '<em><b>Productions</b></em>' reference list.
     * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.Production}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the value of the '<em>Productions</em>' reference list.
     * @see com.dravera.pas.sspbuildsystem.model.db.DBPackage#getConsumptionProductionDependency_Productions()
     * @model
     * @generated
     */
    EList<Production> getProductions();

} // ConsumptionProductionDependency
