/*
 * EMF model object that holds two string attributes: engineering data and a parameter placement
 * ID, both defaulting to null. Each setter stores the value and, when adapters are attached, sends
 * a SET notification carrying the old and new values. The reflective eGet, eSet, eUnset and eIsSet
 * methods dispatch by feature ID to these accessors and pass any other ID to the superclass.
 */
package com.dravera.pas.diag.runtime.runtimemodel.impl;

import com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Parameter Mapping Holder</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.ParameterMappingHolderImpl#getEngineeringData <em>Engineering Data</em>}</li>
 *   <li>{@link com.dravera.pas.diag.runtime.runtimemodel.impl.ParameterMappingHolderImpl#getParameterPlacementID <em>Parameter Placement ID</em>}</li>
 * </ul>
 *
 */
public class ParameterMappingHolderImpl extends EObjectImpl implements ParameterMappingHolder {
    /**
     * With a null default, eIsSet treats any non-null value as set, even "".
     */
    protected static final String ENGINEERING_DATA_EDEFAULT = null;

    protected String engineeringData = ENGINEERING_DATA_EDEFAULT;

    protected static final String PARAMETER_PLACEMENT_ID_EDEFAULT = null;

    protected String parameterPlacementID = PARAMETER_PLACEMENT_ID_EDEFAULT;

    /**
     * Protected, so only this package and subclasses can call new directly.
     */
    protected ParameterMappingHolderImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Names the metaclass, so the reflective methods and notifications refer to this model
        // type.
        return RuntimemodelPackage.Literals.PARAMETER_MAPPING_HOLDER;
    }

    public String getEngineeringData() {
        return engineeringData;
    }

    public void setEngineeringData(String newEngineeringData) {
        String oldEngineeringData = engineeringData;
        engineeringData = newEngineeringData;
        // No notification object is built unless something is listening. When one is sent, it
        // carries the old and new values even if they are equal.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.PARAMETER_MAPPING_HOLDER__ENGINEERING_DATA, oldEngineeringData, engineeringData));
    }

    public String getParameterPlacementID() {
        return parameterPlacementID;
    }

    public void setParameterPlacementID(String newParameterPlacementID) {
        String oldParameterPlacementID = parameterPlacementID;
        parameterPlacementID = newParameterPlacementID;
        // Same pattern as the engineering data: store first, then notify only when adapters are
        // attached.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, RuntimemodelPackage.PARAMETER_MAPPING_HOLDER__PARAMETER_PLACEMENT_ID, oldParameterPlacementID, parameterPlacementID));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // The resolve and coreType flags play no part for these plain attributes. An unknown
        // feature ID goes to the superclass.
        switch (featureID) {
            case RuntimemodelPackage.PARAMETER_MAPPING_HOLDER__ENGINEERING_DATA:
                return getEngineeringData();
            case RuntimemodelPackage.PARAMETER_MAPPING_HOLDER__PARAMETER_PLACEMENT_ID:
                return getParameterPlacementID();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case RuntimemodelPackage.PARAMETER_MAPPING_HOLDER__ENGINEERING_DATA:
                // A value that is not a String makes this cast throw ClassCastException.
                setEngineeringData((String) newValue);
                return;
            case RuntimemodelPackage.PARAMETER_MAPPING_HOLDER__PARAMETER_PLACEMENT_ID:
                setParameterPlacementID((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case RuntimemodelPackage.PARAMETER_MAPPING_HOLDER__ENGINEERING_DATA:
                // Unsetting goes through the setter, so listeners see the value go back to null.
                setEngineeringData(ENGINEERING_DATA_EDEFAULT);
                return;
            case RuntimemodelPackage.PARAMETER_MAPPING_HOLDER__PARAMETER_PLACEMENT_ID:
                setParameterPlacementID(PARAMETER_PLACEMENT_ID_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case RuntimemodelPackage.PARAMETER_MAPPING_HOLDER__ENGINEERING_DATA:
                // For example, "" counts as set and null does not.
                return ENGINEERING_DATA_EDEFAULT == null ? engineeringData != null : !ENGINEERING_DATA_EDEFAULT.equals(engineeringData);
            case RuntimemodelPackage.PARAMETER_MAPPING_HOLDER__PARAMETER_PLACEMENT_ID:
                return PARAMETER_PLACEMENT_ID_EDEFAULT == null ? parameterPlacementID != null : !PARAMETER_PLACEMENT_ID_EDEFAULT.equals(parameterPlacementID);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form, without reading its attributes.
        if (eIsProxy()) return super.toString();

        // An untouched object ends with " (engineeringData: null, parameterPlacementID: null)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (engineeringData: ");
        result.append(engineeringData);
        result.append(", parameterPlacementID: ");
        result.append(parameterPlacementID);
        result.append(')');
        return result.toString();
    }

} //ParameterMappingHolderImpl
