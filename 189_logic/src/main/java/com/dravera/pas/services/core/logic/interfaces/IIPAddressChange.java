package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.services.core.model.services.IPasDevice;

/**
 * Listener for ip address changes of a pas device
 */
public interface IIPAddressChange
{
    /**
     * Called when the ip address of a device has changed
     * @param device device whose ip address changed
     */
    public void ipAddressChanged(IPasDevice device);
    
}
