package com.dravera.pas.sspbuildsystem.model.db.impl;

import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.DBPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Consumption Mapping Element</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingElementImpl#getConsumptionElementIndex <em>Consumption Element Index</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingElementImpl#getProductionElements <em>Production Elements</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingElementImpl#isPartOfAgree <em>Part Of Agree</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConsumptionMappingElementImpl extends MinimalEObjectImpl.Container implements ConsumptionMappingElement {
    /**
     * The default value of the '{@link #getConsumptionElementIndex() <em>Consumption Element Index</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getConsumptionElementIndex()
     * @generated
     * @ordered
     */
    protected static final int CONSUMPTION_ELEMENT_INDEX_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getConsumptionElementIndex() <em>Consumption Element Index</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getConsumptionElementIndex()
     * @generated
     * @ordered
     */
    protected int consumptionElementIndex = CONSUMPTION_ELEMENT_INDEX_EDEFAULT;

    /**
     * The cached value of the '{@link #getProductionElements() <em>Production Elements</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getProductionElements()
     * @generated
     * @ordered
     */
    protected EList<ConsumptionMappingElementProductionElement> productionElements;

    /**
     * The default value of the '{@link #isPartOfAgree() <em>Part Of Agree</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isPartOfAgree()
     * @generated
     * @ordered
     */
    protected static final boolean PART_OF_AGREE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isPartOfAgree() <em>Part Of Agree</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isPartOfAgree()
     * @generated
     * @ordered
     */
    protected boolean partOfAgree = PART_OF_AGREE_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected ConsumptionMappingElementImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return DBPackage.Literals.CONSUMPTION_MAPPING_ELEMENT;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public int getConsumptionElementIndex() {
        return consumptionElementIndex;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setConsumptionElementIndex(int newConsumptionElementIndex) {
        int oldConsumptionElementIndex = consumptionElementIndex;
        consumptionElementIndex = newConsumptionElementIndex;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.CONSUMPTION_MAPPING_ELEMENT__CONSUMPTION_ELEMENT_INDEX, oldConsumptionElementIndex, consumptionElementIndex));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EList<ConsumptionMappingElementProductionElement> getProductionElements() {
        if (productionElements == null) {
            productionElements = new EObjectResolvingEList<ConsumptionMappingElementProductionElement>(ConsumptionMappingElementProductionElement.class, this, DBPackage.CONSUMPTION_MAPPING_ELEMENT__PRODUCTION_ELEMENTS);
        }
        return productionElements;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isPartOfAgree() {
        return partOfAgree;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setPartOfAgree(boolean newPartOfAgree) {
        boolean oldPartOfAgree = partOfAgree;
        partOfAgree = newPartOfAgree;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, DBPackage.CONSUMPTION_MAPPING_ELEMENT__PART_OF_AGREE, oldPartOfAgree, partOfAgree));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT__CONSUMPTION_ELEMENT_INDEX:
                return getConsumptionElementIndex();
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT__PRODUCTION_ELEMENTS:
                return getProductionElements();
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT__PART_OF_AGREE:
                return isPartOfAgree();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT__CONSUMPTION_ELEMENT_INDEX:
                setConsumptionElementIndex((Integer)newValue);
                return;
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT__PRODUCTION_ELEMENTS:
                getProductionElements().clear();
                getProductionElements().addAll((Collection<? extends ConsumptionMappingElementProductionElement>)newValue);
                return;
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT__PART_OF_AGREE:
                setPartOfAgree((Boolean)newValue);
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
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT__CONSUMPTION_ELEMENT_INDEX:
                setConsumptionElementIndex(CONSUMPTION_ELEMENT_INDEX_EDEFAULT);
                return;
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT__PRODUCTION_ELEMENTS:
                getProductionElements().clear();
                return;
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT__PART_OF_AGREE:
                setPartOfAgree(PART_OF_AGREE_EDEFAULT);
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
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT__CONSUMPTION_ELEMENT_INDEX:
                return consumptionElementIndex != CONSUMPTION_ELEMENT_INDEX_EDEFAULT;
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT__PRODUCTION_ELEMENTS:
                return productionElements != null && !productionElements.isEmpty();
            case DBPackage.CONSUMPTION_MAPPING_ELEMENT__PART_OF_AGREE:
                return partOfAgree != PART_OF_AGREE_EDEFAULT;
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
        result.append(" (consumptionElementIndex: ");
        result.append(consumptionElementIndex);
        result.append(", partOfAgree: ");
        result.append(partOfAgree);
        result.append(')');
        return result.toString();
    }

} //ConsumptionMappingElementImpl
