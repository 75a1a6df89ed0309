package com.dravera.pas.sspbuildsystem.model.db.impl;

import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.DBPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Consumption Mapping Element Production Element</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingElementProductionElementImpl#getProductionElementIndex <em>Production Element Index</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingElementProductionElementImpl#getProduction <em>Production</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConsumptionMappingElementProductionElementImpl extends MinimalEObjectImpl.Container implements ConsumptionMappingElementProductionElement {
    /**
     * The default value of the '{@link #getProductionElementIndex() <em>Production Element Index</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProductionElementIndex()
     * @generated
     * @ordered
     */
    protected static final int PRODUCTION_ELEMENT_INDEX_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getProductionElementIndex() <em>Production Element Index</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProductionElementIndex()
     * @generated
     * @ordered
     */
    protected int productionElementIndex = PRODUCTION_ELEMENT_INDEX_EDEFAULT;

    /**
     * The cached value of the '{@link #getProduction() <em>Production</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProduction()
     * @generated
     * @ordered
     */
    protected Production production;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected ConsumptionMappingElementProductionElementImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return DBPackage.Literals.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int getProductionElementIndex() {
        return productionElementIndex;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setProductionElementIndex(int newProductionElementIndex) {
        int oldProductionElementIndex = productionElementIndex;
        productionElementIndex = newProductionElementIndex;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION_ELEMENT_INDEX, oldProductionElementIndex, productionElementIndex));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Production getProduction() {
        if (production != null && production.eIsProxy()) {
            InternalEObject oldProduction = (InternalEObject)production;
            production = (Production)eResolveProxy(oldProduction);
            if (production != oldProduction) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, DBPackage.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION, oldProduction, production));
            }
        }
        return production;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Production basicGetProduction() {
        return production;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setProduction(Production newProduction) {
        Production oldProduction = production;
        production = newProduction;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION, oldProduction, production));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION_ELEMENT_INDEX:
                return getProductionElementIndex();
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION:
                if (resolve) return getProduction();
                return basicGetProduction();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION_ELEMENT_INDEX:
                setProductionElementIndex((Integer)newValue);
                return;
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION:
                setProduction((Production)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION_ELEMENT_INDEX:
                setProductionElementIndex(PRODUCTION_ELEMENT_INDEX_EDEFAULT);
                return;
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION:
                setProduction((Production)null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION_ELEMENT_INDEX:
                return productionElementIndex != PRODUCTION_ELEMENT_INDEX_EDEFAULT;
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION:
                return production != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (productionElementIndex: ");
        result.append(productionElementIndex);
        result.append(')');
        return result.toString();
    }

} //ConsumptionMappingElementProductionElementImpl
