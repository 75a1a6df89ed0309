/*
 * Holds an ordered list of references to PilzDevice objects, which is created on first access; the
 * typed getter and the reflective methods all work on that same list.
 */
package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.sspbuildsystem.model.DDLStep;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>DDL Step</b></em>'.
 * Feature ID 0 is the devices reference.
 *
 */
public class DDLStepImpl extends MinimalEObjectImpl.Container implements DDLStep {
    /**
     * The cached value of the '{@link #getDevices() <em>Devices</em>}' reference list.
     *
     */
    protected EList<PilzDevice> devices;

    protected DDLStepImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ModelPackage.Literals.DDL_STEP;
    }

    @Override
    public EList<PilzDevice> getDevices() {
        if (devices == null) {
            // The list is created lazily as an EObjectResolvingEList, a non-containment list that
            // resolves proxies when elements are read. Passing feature 0 makes its change
            // notifications name this reference.
            devices = new EObjectResolvingEList<PilzDevice>(PilzDevice.class, this, 0);
        }
        return devices;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getDevices();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                // Setting replaces the whole content with a clear followed by addAll, so listeners
                // see a removal and then additions. newValue must be a Collection, or the cast
                // throws ClassCastException.
                getDevices().clear();
                getDevices().addAll((Collection<? extends PilzDevice>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                getDevices().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // Reads the field instead of calling getDevices(), so the check never creates the
                // list; a list that was never created or is empty counts as unset.
                return devices != null && !devices.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
