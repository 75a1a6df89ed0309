package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.ConsumptionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.DataFlowBlock;
import com.dravera.pas.hwconfig.runtime.model.ProductionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Data Flow Block</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.DataFlowBlockImpl#getProductionList
 * <em>Production List</em>}</li>
 * <li>
 * {@link com.dravera.pas.hwconfig.runtime.model.impl.DataFlowBlockImpl#getConsumptionList
 * <em>Consumption List</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DataFlowBlockImpl extends EObjectImpl implements DataFlowBlock
{
    /**
     * The cached value of the '{@link #getProductionList() <em>Production List</em>}' reference.
     * @generated
     * @ordered
     * @see #getProductionList()
     */
    protected ProductionDataFlowList productionList;

    /**
     * The cached value of the '{@link #getConsumptionList() <em>Consumption List</em>}' reference.
     * @generated
     * @ordered
     * @see #getConsumptionList()
     */
    protected ConsumptionDataFlowList consumptionList;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected DataFlowBlockImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return RuntimePackage.Literals.DATA_FLOW_BLOCK;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ProductionDataFlowList getProductionList()
    {
        if (productionList != null && productionList.eIsProxy())
        {
            InternalEObject oldProductionList = (InternalEObject)productionList;
            productionList = (ProductionDataFlowList)eResolveProxy(oldProductionList);
            if (productionList != oldProductionList)
            {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 0, oldProductionList, productionList));
            }
        }
        return productionList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public ProductionDataFlowList basicGetProductionList()
    {
        return productionList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setProductionList(ProductionDataFlowList newProductionList)
    {
        ProductionDataFlowList oldProductionList = productionList;
        productionList = newProductionList;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldProductionList, productionList));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ConsumptionDataFlowList getConsumptionList()
    {
        if (consumptionList != null && consumptionList.eIsProxy())
        {
            InternalEObject oldConsumptionList = (InternalEObject)consumptionList;
            consumptionList = (ConsumptionDataFlowList)eResolveProxy(oldConsumptionList);
            if (consumptionList != oldConsumptionList)
            {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldConsumptionList, consumptionList));
            }
        }
        return consumptionList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public ConsumptionDataFlowList basicGetConsumptionList()
    {
        return consumptionList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setConsumptionList(ConsumptionDataFlowList newConsumptionList)
    {
        ConsumptionDataFlowList oldConsumptionList = consumptionList;
        consumptionList = newConsumptionList;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldConsumptionList, consumptionList));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 0:
                if (resolve)
                    return getProductionList();
                return basicGetProductionList();
            case 1:
                if (resolve)
                    return getConsumptionList();
                return basicGetConsumptionList();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 0:
                setProductionList((ProductionDataFlowList)newValue);
                return;
            case 1:
                setConsumptionList((ConsumptionDataFlowList)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 0:
                setProductionList((ProductionDataFlowList)null);
                return;
            case 1:
                setConsumptionList((ConsumptionDataFlowList)null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 0:
                return productionList != null;
            case 1:
                return consumptionList != null;
        }
        return super.eIsSet(featureID);
    }

} // DataFlowBlockImpl
