/*
 * Adds a consumption name and a grace time to a data flow node and keeps both in plain fields
 * whose setters notify listeners. The reflective methods claim feature numbers 11 and 12 and hand
 * every other number to DataFlowNodeImpl, so the superclass keeps serving its own features. A
 * feature added to either class must keep the two number ranges apart. toString likewise appends
 * these two values after the superclass text.
 */
package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Consumption</b></em>'.
 * Feature IDs: 11 = consumption name, 12 = grace time; lower IDs belong to the data flow node.
 *
 */
public class ConsumptionImpl extends DataFlowNodeImpl implements Consumption {
    /**
     * The default value of the '{@link #getConsumptionName() <em>Consumption Name</em>}' attribute.
     *
     */
    protected static final String CONSUMPTION_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getConsumptionName() <em>Consumption Name</em>}' attribute.
     *
     */
    protected String consumptionName = CONSUMPTION_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getGraceTime() <em>Grace Time</em>}' attribute.
     *
     */
    protected static final long GRACE_TIME_EDEFAULT = 0L;

    /**
     * The cached value of the '{@link #getGraceTime() <em>Grace Time</em>}' attribute.
     *
     */
    protected long graceTime = GRACE_TIME_EDEFAULT;

    protected ConsumptionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ModelPackage.Literals.CONSUMPTION;
    }

    @Override
    public String getConsumptionName() {
        return consumptionName;
    }

    @Override
    public void setConsumptionName(String newConsumptionName) {
        final String oldConsumptionName = consumptionName;
        consumptionName = newConsumptionName;
        if (eNotificationRequired()) {
            // Feature number 11 must match the consumption-name cases in eGet, eSet, eUnset and
            // eIsSet, or listeners and reflective callers would disagree about which feature
            // changed.
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldConsumptionName, consumptionName));
        }
    }

    @Override
    public long getGraceTime() {
        return graceTime;
    }

    @Override
    public void setGraceTime(long newGraceTime) {
        final long oldGraceTime = graceTime;
        graceTime = newGraceTime;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldGraceTime, graceTime));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 11:
                return getConsumptionName();
            case 12:
                return getGraceTime();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 11:
                setConsumptionName((String)newValue);
                return;
            case 12:
                // Only a Long is accepted here: a boxed Integer such as 5 throws
                // ClassCastException instead of widening, and a null fails on unboxing.
                setGraceTime((Long)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 11:
                setConsumptionName(CONSUMPTION_NAME_EDEFAULT);
                return;
            case 12:
                // Resetting the grace time gives 0L, the same value that eIsSet treats as unset.
                setGraceTime(GRACE_TIME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 11:
                return CONSUMPTION_NAME_EDEFAULT == null ? consumptionName != null : !CONSUMPTION_NAME_EDEFAULT.equals(consumptionName);
            case 12:
                // A grace time explicitly set to 0 cannot be told apart from the default, so it
                // reports as unset.
                return graceTime != GRACE_TIME_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // Proxies skip the attribute listing and print only the superclass text.
        if (eIsProxy()) {
            return super.toString();
        }

        // With a null name and a grace time of 250, the output ends in " (consumptionName: null,
        // graceTime: 250)" after whatever the superclass text holds.
        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (consumptionName: ");
        result.append(consumptionName);
        result.append(", graceTime: ");
        result.append(graceTime);
        result.append(')');
        return result.toString();
    }
}
