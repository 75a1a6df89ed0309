/*
 * Carries one attribute change of an IMInterface: the feature ID, the old and new values, and the
 * Notification it came from. All of them are set once in the constructor and read back through
 * getters.
 */
package com.dravera.pas.platform.interaspect.services.notifications;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import org.eclipse.emf.common.notify.Notification;

public class InterfaceAttributeChangedTransferObject
{
    IMInterface _interface;
    /**
     * The constructor always overwrites the -1 initializer, so readers get the featureID that was
     * passed in.
     */
    int _featureID = -1;
    Object _oldValue;
    Object _newValue;
    private Notification _notification;

    public InterfaceAttributeChangedTransferObject(IMInterface inter, int featureID, Object oldValue, Object newValue, Notification notification)
    {
        _interface = inter;
        _featureID = featureID;
        _oldValue = oldValue;
        _newValue = newValue;
        _notification = notification;
    }

    public IMInterface getInterface()
    {
        return _interface;
    }

    public int getFeatureID()
    {
        return _featureID;
    }

    public Object getOldValue()
    {
        return _oldValue;
    }

    public Object getNewValue()
    {
        return _newValue;
    }

    public Notification getNotification()
    {
        return _notification;
    }
}
