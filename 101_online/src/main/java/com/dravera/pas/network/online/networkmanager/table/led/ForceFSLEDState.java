/*
 * Turns the device's FSForce value into an LED colour and a blinking flag for row 4, reusing the
 * LEDDefinition built in the constructor. AbstractLEDState.getLEDDefinition runs updateLEDStatus
 * only when the Diag value is not negative, and it passes its own field, so the changes land on
 * the stored definition.
 */
package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

public class ForceFSLEDState extends AbstractLEDState
{

    
    /*
     * Constructors
     *---------------------------------------------*/

    public ForceFSLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        this._ledDefinition = new LEDDefinition(4 /*rowid*/, __networkDevice);
    }

    
    /**
     * The parameter shadows the inherited _ledDefinition field; when called from getLEDDefinition,
     * both names refer to the same object.
     */
    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledDefinition)
    {

        NetworkOnlineDeviceEntry _networkDevice = _ledDefinition.getNetworkDevice();
             
        int _forceFSState = _networkDevice.getLEDStatus("FSForce");
        
        // Values other than 0, 1 and 2 leave the previous image and blinking flag in place.
        switch (_forceFSState) {
            case 0:
                // No forcing active.
                _ledDefinition.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_White.gif"));
                _ledDefinition.setBlinkingState(false);
                break;

            case 1:
                // A forcing procedure has been set up.
                _ledDefinition.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Yellow.gif"));
                _ledDefinition.setBlinkingState(false);
                break;

            case 2:
                // Failsafe forced variables are active.
                _ledDefinition.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Orange.gif"));
                _ledDefinition.setBlinkingState(true);
                break;
        }
        
        return _ledDefinition;

    }


}
