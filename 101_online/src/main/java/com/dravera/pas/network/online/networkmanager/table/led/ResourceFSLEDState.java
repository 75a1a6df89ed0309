/*
 * Shows the device's FSRun value as an LED for row 3, mapping five values to white, green or
 * orange with a blinking flag on the stored LEDDefinition. The mapping matches the STRun state
 * case for case. The base class's getLEDDefinition triggers this only when the Diag value is zero
 * or more, and the same definition object is modified and returned.
 */
package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

public class ResourceFSLEDState extends AbstractLEDState
{

    
    /*
     * Constructors
     *---------------------------------------------*/

    public ResourceFSLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        this._ledDefinition = new LEDDefinition(3 /*rowid*/, __networkDevice);
    }

    
    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledStatus)
    {

        NetworkOnlineDeviceEntry _networkDevice = _ledStatus.getNetworkDevice();
             
        int _resourceState = _networkDevice.getLEDStatus("FSRun");
        
        // Green and orange each appear twice and are split by blinking: busy (1) and wake-up (3)
        // blink, while ready (2) and sleep (4) stay steady. Any value outside 0 to 4 keeps the
        // previous image and flag.
        switch (_resourceState) {
            case 0:
                // Resource stopped.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_White.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            // No blink rate is set in any case here, so blinking uses the rate the definition
            // already holds.
            case 1:
                // Resource is busy. 
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(true);
                
                break;
            case 2:
                // Resource in run mode, ready.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            case 3:
                // Resource in wake up mode. 
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Orange.gif"));
                _ledStatus.setBlinkingState(true);
                break;
                
            case 4:
                // Resource in sleep mode. 
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Orange.gif"));
                _ledStatus.setBlinkingState(false);
                break;
            
        }
        
        return _ledStatus;

     
    }


}
