/*
 * EMF model object that holds four string attributes of a location: equipment ID, device name,
 * location description and physical location. Each setter stores the new value and, when adapters
 * are attached, sends a SET notification carrying the old and new values. The reflective eGet,
 * eSet, eUnset and eIsSet methods dispatch by feature ID to these accessors and pass any other ID
 * to the superclass. Equipment ID defaults to null and the other three to the empty string. eIsSet
 * compares each value against these defaults.
 */
package com.dravera.pas.diag.runtime.runtimemodel.impl;

import com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Location Information Holder</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.LocationInformationHolderImpl#getEquipmentId <em>Equipment Id</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.LocationInformationHolderImpl#getDeviceName <em>Device Name</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.LocationInformationHolderImpl#getLocationDescription <em>Location Description</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.LocationInformationHolderImpl#getPhysicalLocation <em>Physical Location</em>}</li>
 * </ul>
 *
 */
public class LocationInformationHolderImpl extends EObjectImpl implements LocationInformationHolder {
    /**
     * With a null default, eIsSet treats any non-null value as set, including "".
     */
    protected static final String EQUIPMENT_ID_EDEFAULT = null;

    protected String equipmentId = EQUIPMENT_ID_EDEFAULT;

    /**
     * With a default of "", eUnset restores "". eIsSet is false for "" and true for null or any
     * other text.
     */
    protected static final String DEVICE_NAME_EDEFAULT = "";

    protected String deviceName = DEVICE_NAME_EDEFAULT;

    protected static final String LOCATION_DESCRIPTION_EDEFAULT = "";

    protected String locationDescription = LOCATION_DESCRIPTION_EDEFAULT;

    protected static final String PHYSICAL_LOCATION_EDEFAULT = "";

    protected String physicalLocation = PHYSICAL_LOCATION_EDEFAULT;

    /**
     * Protected, so only this package and subclasses can call new directly.
     */
    protected LocationInformationHolderImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Names the metaclass, so the reflective methods and notifications refer to this model
        // type.
        return RuntimemodelPackage.Literals.LOCATION_INFORMATION_HOLDER;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String newEquipmentId) {
        String oldEquipmentId = equipmentId;
        equipmentId = newEquipmentId;
        // No notification object is built unless something is listening. When one is sent, it
        // carries the old and new values even if they are equal.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__EQUIPMENT_ID, oldEquipmentId, equipmentId));
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String newDeviceName) {
        String oldDeviceName = deviceName;
        deviceName = newDeviceName;
        // Same pattern as the equipment ID: store first, then notify only when adapters are
        // attached.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__DEVICE_NAME, oldDeviceName, deviceName));
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String newLocationDescription) {
        String oldLocationDescription = locationDescription;
        locationDescription = newLocationDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__LOCATION_DESCRIPTION, oldLocationDescription, locationDescription));
    }

    public String getPhysicalLocation() {
        return physicalLocation;
    }

    public void setPhysicalLocation(String newPhysicalLocation) {
        String oldPhysicalLocation = physicalLocation;
        physicalLocation = newPhysicalLocation;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__PHYSICAL_LOCATION, oldPhysicalLocation, physicalLocation));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // The resolve and coreType flags play no part for these plain attributes. An unknown
        // feature ID goes to the superclass.
        switch (featureID) {
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__EQUIPMENT_ID:
                return getEquipmentId();
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__DEVICE_NAME:
                return getDeviceName();
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__LOCATION_DESCRIPTION:
                return getLocationDescription();
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__PHYSICAL_LOCATION:
                return getPhysicalLocation();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__EQUIPMENT_ID:
                // A value that is not a String makes this cast throw ClassCastException.
                setEquipmentId((String) newValue);
                return;
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__DEVICE_NAME:
                setDeviceName((String) newValue);
                return;
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__LOCATION_DESCRIPTION:
                setLocationDescription((String) newValue);
                return;
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__PHYSICAL_LOCATION:
                setPhysicalLocation((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__EQUIPMENT_ID:
                // Unsetting goes through the setter, so listeners receive a SET notification back
                // to the default value.
                setEquipmentId(EQUIPMENT_ID_EDEFAULT);
                return;
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__DEVICE_NAME:
                setDeviceName(DEVICE_NAME_EDEFAULT);
                return;
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__LOCATION_DESCRIPTION:
                setLocationDescription(LOCATION_DESCRIPTION_EDEFAULT);
                return;
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__PHYSICAL_LOCATION:
                setPhysicalLocation(PHYSICAL_LOCATION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__EQUIPMENT_ID:
                // The default is null, so the attribute counts as set whenever it holds any value.
                return EQUIPMENT_ID_EDEFAULT == null ? equipmentId != null : !EQUIPMENT_ID_EDEFAULT.equals(equipmentId);
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__DEVICE_NAME:
                // For example, a device name of "" is not set, while null is set because it
                // differs from the "" default.
                return DEVICE_NAME_EDEFAULT == null ? deviceName != null : !DEVICE_NAME_EDEFAULT.equals(deviceName);
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__LOCATION_DESCRIPTION:
                return LOCATION_DESCRIPTION_EDEFAULT == null ? locationDescription != null : !LOCATION_DESCRIPTION_EDEFAULT.equals(locationDescription);
            case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER__PHYSICAL_LOCATION:
                return PHYSICAL_LOCATION_EDEFAULT == null ? physicalLocation != null : !PHYSICAL_LOCATION_EDEFAULT.equals(physicalLocation);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form, without reading its attributes.
        if (eIsProxy()) return super.toString();

        // The attributes are appended in a fixed order. An untouched object ends with "
        // (equipmentId: null, deviceName: , locationDescription: , physicalLocation: )".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (equipmentId: ");
        result.append(equipmentId);
        result.append(", deviceName: ");
        result.append(deviceName);
        result.append(", locationDescription: ");
        result.append(locationDescription);
        result.append(", physicalLocation: ");
        result.append(physicalLocation);
        result.append(')');
        return result.toString();
    }

} //LocationInformationHolderImpl
