package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PricedItem;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Priced Item</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.platform.model.impl.PricedItemImpl#getItemName
 * <em>Item Name</em>}</li>
 * <li>{@link com.dravera.pas.platform.model.impl.PricedItemImpl#getAmount
 * <em>Amount</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class PricedItemImpl extends PObjectImpl implements PricedItem
{
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getItemName() <em>Item Name</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getItemName()
     * @generated
     * @ordered
     */
    protected static final String ITEM_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getItemName() <em>Item Name</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getItemName()
     * @generated
     * @ordered
     */
    protected String itemName = ITEM_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getAmount() <em>Amount</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getAmount()
     * @generated
     * @ordered
     */
    protected static final Integer AMOUNT_EDEFAULT = new Integer(0);

    /**
     * The cached value of the '{@link #getAmount() <em>Amount</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getAmount()
     * @generated
     * @ordered
     */
    protected Integer amount = AMOUNT_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected PricedItemImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return FrameworkPackage.Literals.PRICED_ITEM;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public String getItemName()
    {
        return itemName;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setItemName(String newItemName)
    {
        String oldItemName = itemName;
        itemName = newItemName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6,
                    oldItemName, itemName));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public Integer getAmount()
    {
        return amount;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public void setAmount(Integer newAmount)
    {
        Integer oldAmount = amount;
        amount = newAmount;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAmount,
                    amount));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
            {
            case 6:
                return getItemName();
            case 7:
                return getAmount();
            }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
            {
            case 6:
                setItemName((String)newValue);
                return;
            case 7:
                setAmount((Integer)newValue);
                return;
            }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
            {
            case 6:
                setItemName(ITEM_NAME_EDEFAULT);
                return;
            case 7:
                setAmount(AMOUNT_EDEFAULT);
                return;
            }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
            {
            case 6:
                return ITEM_NAME_EDEFAULT == null ? itemName != null : !ITEM_NAME_EDEFAULT.equals(itemName);
            case 7:
                return AMOUNT_EDEFAULT == null ? amount != null : !AMOUNT_EDEFAULT.equals(amount);
            }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (itemName: ");
        result.append(itemName);
        result.append(", amount: ");
        result.append(amount);
        result.append(')');
        return result.toString();
    }

} // PricedItemImpl
