/*
 * Represents a channel record as an EMF object with one int and two string attributes. Each typed
 * setter keeps the old value, stores the new one and, only while someone listens, sends a SET
 * notification carrying the feature number and both values. The reflective eGet, eSet, eUnset and
 * eIsSet methods map feature numbers onto those same typed accessors. Reflective and typed access
 * therefore share one set of fields and one notification path, and any number the class does not
 * handle is passed to the superclass.
 */
package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Channel Information</b></em>'.
 * Feature IDs: 0 = channel id, 1 = physical id, 2 = device application type id.
 *
 */
public class ChannelInformationImpl extends MinimalEObjectImpl.Container implements ChannelInformation {
    /**
     * The default value of the '{@link #getChannelId() <em>Channel Id</em>}' attribute.
     *
     */
    protected static final int CHANNEL_ID_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getChannelId() <em>Channel Id</em>}' attribute.
     *
     */
    protected int channelId = CHANNEL_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getPhysicalId() <em>Physical Id</em>}' attribute.
     *
     */
    protected static final String PHYSICAL_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPhysicalId() <em>Physical Id</em>}' attribute.
     *
     */
    protected String physicalId = PHYSICAL_ID_EDEFAULT;

    /**
     * The default value of the '{@link #getDeviceApplicationTypeId() <em>Device Application Type Id</em>}' attribute.
     *
     */
    protected static final String DEVICE_APPLICATION_TYPE_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDeviceApplicationTypeId() <em>Device Application Type Id</em>}' attribute.
     *
     */
    protected String deviceApplicationTypeId = DEVICE_APPLICATION_TYPE_ID_EDEFAULT;

    protected ChannelInformationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ModelPackage.Literals.CHANNEL_INFORMATION;
    }

    @Override
    public int getChannelId() {
        return channelId;
    }

    @Override
    public void setChannelId(int newChannelId) {
        // The old value is read before the assignment so the notification can report both;
        // changing 3 to 7 sends SET with old 3 and new 7. Setting the same value again still
        // notifies, because nothing compares the two.
        final int oldChannelId = channelId;
        channelId = newChannelId;
        // The notification object is built only when eNotificationRequired() is true, so an object
        // with no adapters pays for no allocation.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldChannelId, channelId));
        }
    }

    @Override
    public String getPhysicalId() {
        return physicalId;
    }

    @Override
    public void setPhysicalId(String newPhysicalId) {
        final String oldPhysicalId = physicalId;
        physicalId = newPhysicalId;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPhysicalId, physicalId));
        }
    }

    @Override
    public String getDeviceApplicationTypeId() {
        return deviceApplicationTypeId;
    }

    @Override
    public void setDeviceApplicationTypeId(String newDeviceApplicationTypeId) {
        final String oldDeviceApplicationTypeId = deviceApplicationTypeId;
        deviceApplicationTypeId = newDeviceApplicationTypeId;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDeviceApplicationTypeId, deviceApplicationTypeId));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getChannelId();
            case 1:
                return getPhysicalId();
            case 2:
                return getDeviceApplicationTypeId();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                // The value is cast to Integer and unboxed, so a null throws NullPointerException
                // and any other type throws ClassCastException before the field changes.
                setChannelId((Integer)newValue);
                return;
            case 1:
                setPhysicalId((String)newValue);
                return;
            case 2:
                setDeviceApplicationTypeId((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting goes through the setters rather than writing the fields directly, so
                // listeners get a SET notification back to the default.
                setChannelId(CHANNEL_ID_EDEFAULT);
                return;
            case 1:
                setPhysicalId(PHYSICAL_ID_EDEFAULT);
                return;
            case 2:
                setDeviceApplicationTypeId(DEVICE_APPLICATION_TYPE_ID_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // An int cannot tell never-set from set-to-default, so a channel id explicitly set
                // to 0 reports as unset.
                return channelId != CHANNEL_ID_EDEFAULT;
            case 1:
                // With a null default the test reduces to physicalId != null, so any non-null
                // string counts as set.
                return PHYSICAL_ID_EDEFAULT == null ? physicalId != null : !PHYSICAL_ID_EDEFAULT.equals(physicalId);
            case 2:
                return DEVICE_APPLICATION_TYPE_ID_EDEFAULT == null ? deviceApplicationTypeId != null : !DEVICE_APPLICATION_TYPE_ID_EDEFAULT.equals(deviceApplicationTypeId);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass text and skips the attribute listing.
        if (eIsProxy()) {
            return super.toString();
        }

        // For channel 5 with no ids, the result is the superclass text followed by " (channelId:
        // 5, physicalId: null, deviceApplicationTypeId: null)".
        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (channelId: ");
        result.append(channelId);
        result.append(", physicalId: ");
        result.append(physicalId);
        result.append(", deviceApplicationTypeId: ");
        result.append(deviceApplicationTypeId);
        result.append(')');
        return result.toString();
    }
}
