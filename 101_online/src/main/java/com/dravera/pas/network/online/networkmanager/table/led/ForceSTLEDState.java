/*
 * Turns the device's STForce value into an LED colour and a blinking flag for row 5, with the same
 * three cases as the FSForce state. The base class calls updateLEDStatus only when the Diag value
 * is zero or more, and it hands over the stored definition, which is modified in place and
 * returned.
 */
package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

public class ForceSTLEDState extends AbstractLEDState
{

    
    /*
     * Constructors
     *---------------------------------------------*/

    public ForceSTLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        this._ledDefinition = new LEDDefinition(5 /*rowid*/, __networkDevice);
    }

    
    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledStatus)
    {

        NetworkOnlineDeviceEntry _networkDevice = _ledStatus.getNetworkDevice();
             
        int _forceSTState = _networkDevice.getLEDStatus("STForce");
        
        // Any value outside 0 to 2 matches no case, so the image and blinking flag stay as the
        // last call set them.
        switch (_forceSTState) {
            case 0:
                // No forcing active.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_White.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            case 1:
                // A forcing procedure has been set up.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Yellow.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            // Only this case blinks; no blink rate is set, so the rate is whatever the definition
            // already holds.
            case 2:
                // Failsafe forced variables are active.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Orange.gif"));
                _ledStatus.setBlinkingState(true);
                break;
        }
        
        return _ledStatus;

    }



}
