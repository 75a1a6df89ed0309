package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.math.BigDecimal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Condition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.ConditionImpl#getConditionType <em>Condition Type</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.ConditionImpl#getValueBoolean <em>Value Boolean</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.ConditionImpl#getValueAnalOperator <em>Value Anal Operator</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.ConditionImpl#getValueAnal <em>Value Anal</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.ConditionImpl#getRangeLowOperator <em>Range Low Operator</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.ConditionImpl#getRangeLow <em>Range Low</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.ConditionImpl#getRangeHighOperator <em>Range High Operator</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.ConditionImpl#getRangeHigh <em>Range High</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.ConditionImpl#getHsyteresisLow <em>Hsyteresis Low</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.ConditionImpl#getHysteresisHigh <em>Hysteresis High</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.ConditionImpl#isHysteresisSetOrReset <em>Hysteresis Set Or Reset</em>}</li>
 *   <li>{@link com.dravera.pas.diagnostic.model.impl.ConditionImpl#getVariableLogicalAddress <em>Variable Logical Address</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConditionImpl extends PBaseObjectImpl implements Condition {
   private static final long serialVersionUID = 1L;

/**
     * The default value of the '{@link #getConditionType() <em>Condition Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getConditionType()
     * @generated
     * @ordered
     */
    protected static final ConditionType CONDITION_TYPE_EDEFAULT = ConditionType.VALUE;

    /**
     * The cached value of the '{@link #getConditionType() <em>Condition Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getConditionType()
     * @generated
     * @ordered
     */
    protected ConditionType conditionType = CONDITION_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getValueBoolean() <em>Value Boolean</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getValueBoolean()
     * @generated
     * @ordered
     */
    protected static final int VALUE_BOOLEAN_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getValueBoolean() <em>Value Boolean</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getValueBoolean()
     * @generated
     * @ordered
     */
    protected int valueBoolean = VALUE_BOOLEAN_EDEFAULT;

    /**
     * The default value of the '{@link #getValueAnalOperator() <em>Value Anal Operator</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getValueAnalOperator()
     * @generated
     * @ordered
     */
    protected static final String VALUE_ANAL_OPERATOR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getValueAnalOperator() <em>Value Anal Operator</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getValueAnalOperator()
     * @generated
     * @ordered
     */
    protected String valueAnalOperator = VALUE_ANAL_OPERATOR_EDEFAULT;

    /**
     * The default value of the '{@link #getValueAnal() <em>Value Anal</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getValueAnal()
     * @generated
     * @ordered
     */
    protected static final BigDecimal VALUE_ANAL_EDEFAULT = new BigDecimal("0.0");

    /**
     * The cached value of the '{@link #getValueAnal() <em>Value Anal</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getValueAnal()
     * @generated
     * @ordered
     */
    protected BigDecimal valueAnal = VALUE_ANAL_EDEFAULT;

    /**
     * The default value of the '{@link #getRangeLowOperator() <em>Range Low Operator</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRangeLowOperator()
     * @generated
     * @ordered
     */
    protected static final String RANGE_LOW_OPERATOR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRangeLowOperator() <em>Range Low Operator</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRangeLowOperator()
     * @generated
     * @ordered
     */
    protected String rangeLowOperator = RANGE_LOW_OPERATOR_EDEFAULT;

    /**
     * The default value of the '{@link #getRangeLow() <em>Range Low</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRangeLow()
     * @generated
     * @ordered
     */
    protected static final BigDecimal RANGE_LOW_EDEFAULT = new BigDecimal("0.0");

    /**
     * The cached value of the '{@link #getRangeLow() <em>Range Low</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRangeLow()
     * @generated
     * @ordered
     */
    protected BigDecimal rangeLow = RANGE_LOW_EDEFAULT;

    /**
     * The default value of the '{@link #getRangeHighOperator() <em>Range High Operator</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRangeHighOperator()
     * @generated
     * @ordered
     */
    protected static final String RANGE_HIGH_OPERATOR_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRangeHighOperator() <em>Range High Operator</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRangeHighOperator()
     * @generated
     * @ordered
     */
    protected String rangeHighOperator = RANGE_HIGH_OPERATOR_EDEFAULT;

    /**
     * The default value of the '{@link #getRangeHigh() <em>Range High</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRangeHigh()
     * @generated
     * @ordered
     */
    protected static final BigDecimal RANGE_HIGH_EDEFAULT = new BigDecimal("0.0");

    /**
     * The cached value of the '{@link #getRangeHigh() <em>Range High</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getRangeHigh()
     * @generated
     * @ordered
     */
    protected BigDecimal rangeHigh = RANGE_HIGH_EDEFAULT;

    /**
     * The default value of the '{@link #getHsyteresisLow() <em>Hsyteresis Low</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHsyteresisLow()
     * @generated
     * @ordered
     */
    protected static final BigDecimal HSYTERESIS_LOW_EDEFAULT = new BigDecimal("0.0");

    /**
     * The cached value of the '{@link #getHsyteresisLow() <em>Hsyteresis Low</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHsyteresisLow()
     * @generated
     * @ordered
     */
    protected BigDecimal hsyteresisLow = HSYTERESIS_LOW_EDEFAULT;

    /**
     * The default value of the '{@link #getHysteresisHigh() <em>Hysteresis High</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHysteresisHigh()
     * @generated
     * @ordered
     */
    protected static final BigDecimal HYSTERESIS_HIGH_EDEFAULT = new BigDecimal("0.0");

    /**
     * The cached value of the '{@link #getHysteresisHigh() <em>Hysteresis High</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getHysteresisHigh()
     * @generated
     * @ordered
     */
    protected BigDecimal hysteresisHigh = HYSTERESIS_HIGH_EDEFAULT;

    /**
     * The default value of the '{@link #isHysteresisSetOrReset() <em>Hysteresis Set Or Reset</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isHysteresisSetOrReset()
     * @generated
     * @ordered
     */
    protected static final boolean HYSTERESIS_SET_OR_RESET_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isHysteresisSetOrReset() <em>Hysteresis Set Or Reset</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isHysteresisSetOrReset()
     * @generated
     * @ordered
     */
    protected boolean hysteresisSetOrReset = HYSTERESIS_SET_OR_RESET_EDEFAULT;

    /**
     * The default value of the '{@link #getVariableLogicalAddress() <em>Variable Logical Address</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVariableLogicalAddress()
     * @generated
     * @ordered
     */
    protected static final Link VARIABLE_LOGICAL_ADDRESS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getVariableLogicalAddress() <em>Variable Logical Address</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVariableLogicalAddress()
     * @generated
     * @ordered
     */
    protected Link variableLogicalAddress = VARIABLE_LOGICAL_ADDRESS_EDEFAULT;

    protected ConditionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DiagnosticPackage.Literals.CONDITION;
    }

    @Override
    public ConditionType getConditionType() {
        return conditionType;
    }

    @Override
    public void setConditionType(ConditionType newConditionType) {
        ConditionType oldConditionType = conditionType;
        conditionType = newConditionType == null ? CONDITION_TYPE_EDEFAULT : newConditionType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldConditionType, conditionType));
    }

    @Override
    public int getValueBoolean() {
        return valueBoolean;
    }

    @Override
    public void setValueBoolean(int newValueBoolean) {
        int oldValueBoolean = valueBoolean;
        valueBoolean = newValueBoolean;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldValueBoolean, valueBoolean));
    }

    @Override
    public String getValueAnalOperator() {
        return valueAnalOperator;
    }

    @Override
    public void setValueAnalOperator(String newValueAnalOperator) {
        String oldValueAnalOperator = valueAnalOperator;
        valueAnalOperator = newValueAnalOperator;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldValueAnalOperator, valueAnalOperator));
    }

    @Override
    public BigDecimal getValueAnal() {
        return valueAnal;
    }

    @Override
    public void setValueAnal(BigDecimal newValueAnal) {
        BigDecimal oldValueAnal = valueAnal;
        valueAnal = newValueAnal;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldValueAnal, valueAnal));
    }

    @Override
    public String getRangeLowOperator() {
        return rangeLowOperator;
    }

    @Override
    public void setRangeLowOperator(String newRangeLowOperator) {
        String oldRangeLowOperator = rangeLowOperator;
        rangeLowOperator = newRangeLowOperator;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldRangeLowOperator, rangeLowOperator));
    }

    @Override
    public BigDecimal getRangeLow() {
        return rangeLow;
    }

    @Override
    public void setRangeLow(BigDecimal newRangeLow) {
        BigDecimal oldRangeLow = rangeLow;
        rangeLow = newRangeLow;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldRangeLow, rangeLow));
    }

    @Override
    public String getRangeHighOperator() {
        return rangeHighOperator;
    }

    @Override
    public void setRangeHighOperator(String newRangeHighOperator) {
        String oldRangeHighOperator = rangeHighOperator;
        rangeHighOperator = newRangeHighOperator;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldRangeHighOperator, rangeHighOperator));
    }

    @Override
    public BigDecimal getRangeHigh() {
        return rangeHigh;
    }

    @Override
    public void setRangeHigh(BigDecimal newRangeHigh) {
        BigDecimal oldRangeHigh = rangeHigh;
        rangeHigh = newRangeHigh;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldRangeHigh, rangeHigh));
    }

    @Override
    public BigDecimal getHsyteresisLow() {
        return hsyteresisLow;
    }

    @Override
    public void setHsyteresisLow(BigDecimal newHsyteresisLow) {
        BigDecimal oldHsyteresisLow = hsyteresisLow;
        hsyteresisLow = newHsyteresisLow;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldHsyteresisLow, hsyteresisLow));
    }

    @Override
    public BigDecimal getHysteresisHigh() {
        return hysteresisHigh;
    }

    @Override
    public void setHysteresisHigh(BigDecimal newHysteresisHigh) {
        BigDecimal oldHysteresisHigh = hysteresisHigh;
        hysteresisHigh = newHysteresisHigh;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldHysteresisHigh, hysteresisHigh));
    }

    @Override
    public boolean isHysteresisSetOrReset() {
        return hysteresisSetOrReset;
    }

    @Override
    public void setHysteresisSetOrReset(boolean newHysteresisSetOrReset) {
        boolean oldHysteresisSetOrReset = hysteresisSetOrReset;
        hysteresisSetOrReset = newHysteresisSetOrReset;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldHysteresisSetOrReset, hysteresisSetOrReset));
    }

    @Override
    public Link getVariableLogicalAddress() {
        return variableLogicalAddress;
    }

    @Override
    public void setVariableLogicalAddress(Link newVariableLogicalAddress) {
        Link oldVariableLogicalAddress = variableLogicalAddress;
        variableLogicalAddress = newVariableLogicalAddress;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldVariableLogicalAddress, variableLogicalAddress));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 3:
                return getConditionType();
            case 4:
                return getValueBoolean();
            case 5:
                return getValueAnalOperator();
            case 6:
                return getValueAnal();
            case 7:
                return getRangeLowOperator();
            case 8:
                return getRangeLow();
            case 9:
                return getRangeHighOperator();
            case 10:
                return getRangeHigh();
            case 11:
                return getHsyteresisLow();
            case 12:
                return getHysteresisHigh();
            case 13:
                return isHysteresisSetOrReset();
            case 14:
                return getVariableLogicalAddress();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3:
                setConditionType((ConditionType)newValue);
                return;
            case 4:
                setValueBoolean((Integer)newValue);
                return;
            case 5:
                setValueAnalOperator((String)newValue);
                return;
            case 6:
                setValueAnal((BigDecimal)newValue);
                return;
            case 7:
                setRangeLowOperator((String)newValue);
                return;
            case 8:
                setRangeLow((BigDecimal)newValue);
                return;
            case 9:
                setRangeHighOperator((String)newValue);
                return;
            case 10:
                setRangeHigh((BigDecimal)newValue);
                return;
            case 11:
                setHsyteresisLow((BigDecimal)newValue);
                return;
            case 12:
                setHysteresisHigh((BigDecimal)newValue);
                return;
            case 13:
                setHysteresisSetOrReset((Boolean)newValue);
                return;
            case 14:
                setVariableLogicalAddress((Link)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                setConditionType(CONDITION_TYPE_EDEFAULT);
                return;
            case 4:
                setValueBoolean(VALUE_BOOLEAN_EDEFAULT);
                return;
            case 5:
                setValueAnalOperator(VALUE_ANAL_OPERATOR_EDEFAULT);
                return;
            case 6:
                setValueAnal(VALUE_ANAL_EDEFAULT);
                return;
            case 7:
                setRangeLowOperator(RANGE_LOW_OPERATOR_EDEFAULT);
                return;
            case 8:
                setRangeLow(RANGE_LOW_EDEFAULT);
                return;
            case 9:
                setRangeHighOperator(RANGE_HIGH_OPERATOR_EDEFAULT);
                return;
            case 10:
                setRangeHigh(RANGE_HIGH_EDEFAULT);
                return;
            case 11:
                setHsyteresisLow(HSYTERESIS_LOW_EDEFAULT);
                return;
            case 12:
                setHysteresisHigh(HYSTERESIS_HIGH_EDEFAULT);
                return;
            case 13:
                setHysteresisSetOrReset(HYSTERESIS_SET_OR_RESET_EDEFAULT);
                return;
            case 14:
                setVariableLogicalAddress(VARIABLE_LOGICAL_ADDRESS_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                return conditionType != CONDITION_TYPE_EDEFAULT;
            case 4:
                return valueBoolean != VALUE_BOOLEAN_EDEFAULT;
            case 5:
                return VALUE_ANAL_OPERATOR_EDEFAULT == null ? valueAnalOperator != null : !VALUE_ANAL_OPERATOR_EDEFAULT.equals(valueAnalOperator);
            case 6:
                return VALUE_ANAL_EDEFAULT == null ? valueAnal != null : !VALUE_ANAL_EDEFAULT.equals(valueAnal);
            case 7:
                return RANGE_LOW_OPERATOR_EDEFAULT == null ? rangeLowOperator != null : !RANGE_LOW_OPERATOR_EDEFAULT.equals(rangeLowOperator);
            case 8:
                return RANGE_LOW_EDEFAULT == null ? rangeLow != null : !RANGE_LOW_EDEFAULT.equals(rangeLow);
            case 9:
                return RANGE_HIGH_OPERATOR_EDEFAULT == null ? rangeHighOperator != null : !RANGE_HIGH_OPERATOR_EDEFAULT.equals(rangeHighOperator);
            case 10:
                return RANGE_HIGH_EDEFAULT == null ? rangeHigh != null : !RANGE_HIGH_EDEFAULT.equals(rangeHigh);
            case 11:
                return HSYTERESIS_LOW_EDEFAULT == null ? hsyteresisLow != null : !HSYTERESIS_LOW_EDEFAULT.equals(hsyteresisLow);
            case 12:
                return HYSTERESIS_HIGH_EDEFAULT == null ? hysteresisHigh != null : !HYSTERESIS_HIGH_EDEFAULT.equals(hysteresisHigh);
            case 13:
                return hysteresisSetOrReset != HYSTERESIS_SET_OR_RESET_EDEFAULT;
            case 14:
                return VARIABLE_LOGICAL_ADDRESS_EDEFAULT == null ? variableLogicalAddress != null : !VARIABLE_LOGICAL_ADDRESS_EDEFAULT.equals(variableLogicalAddress);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (conditionType: ");
        result.append(conditionType);
        result.append(", valueBoolean: ");
        result.append(valueBoolean);
        result.append(", valueAnalOperator: ");
        result.append(valueAnalOperator);
        result.append(", valueAnal: ");
        result.append(valueAnal);
        result.append(", rangeLowOperator: ");
        result.append(rangeLowOperator);
        result.append(", rangeLow: ");
        result.append(rangeLow);
        result.append(", rangeHighOperator: ");
        result.append(rangeHighOperator);
        result.append(", rangeHigh: ");
        result.append(rangeHigh);
        result.append(", hsyteresisLow: ");
        result.append(hsyteresisLow);
        result.append(", hysteresisHigh: ");
        result.append(hysteresisHigh);
        result.append(", hysteresisSetOrReset: ");
        result.append(hysteresisSetOrReset);
        result.append(", variableLogicalAddress: ");
        result.append(variableLogicalAddress);
        result.append(')');
        return result.toString();
    }

} //ConditionImpl
