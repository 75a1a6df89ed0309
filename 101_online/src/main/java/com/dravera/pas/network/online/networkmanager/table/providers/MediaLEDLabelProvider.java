/*
 * Media LED column; this subclass supplies only the LED state, while AbstractLEDLabelProvider
 * draws and caches each device's LED.
 */
package com.dravera.pas.network.online.networkmanager.table.providers;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.table.led.AbstractLEDState;
import com.dravera.pas.network.online.networkmanager.table.led.MediaLEDState;

/**
 * The LED Label Provider for the Media LED.
 *
 */
public class MediaLEDLabelProvider extends AbstractLEDLabelProvider
{

    /* (non-Javadoc)
     * @see com.dravera.pas.network.online.networkmanager.table.providers.AbstractLEDLabelProvider#getLEDDefinition(com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry)
     */
    @Override
    public AbstractLEDState getLEDDefinition(NetworkOnlineDeviceEntry networkDevice)
    {
        // A fresh MediaLEDState for each call; the base class stores the first in the cached LED
        // and uses later ones for blinking.
        return (new MediaLEDState(networkDevice));
    }

}
