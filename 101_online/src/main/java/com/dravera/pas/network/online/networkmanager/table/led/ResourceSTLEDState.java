/*
 * Shows the device's STRun value as an LED for row 1, using the same five-value mapping as the
 * FSRun state: white for stopped, green for busy or ready, and orange for wake-up or sleep. The
 * base class's getLEDDefinition calls this only when the Diag value is zero or more, and it passes
 * the stored definition, which is changed in place and returned.
 */
package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

public class ResourceSTLEDState extends AbstractLEDState
{

    
    /*
     * Constructors
     *---------------------------------------------*/

    public ResourceSTLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        this._ledDefinition = new LEDDefinition(1 /*rowid*/, __networkDevice);
    }

    
    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledStatus)
    {

        NetworkOnlineDeviceEntry _networkDevice = _ledStatus.getNetworkDevice();
             
        int _resourceState = _networkDevice.getLEDStatus("STRun");
        
        // Within each colour, blinking marks the transitional value: busy (1) and wake-up (3)
        // blink, while ready (2) and sleep (4) are steady. Values outside 0 to 4 leave the
        // definition as it was.
        switch (_resourceState) {
            case 0:
                // Resource stopped. 
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_White.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            // No blink rate is set, so the rate already held by the definition applies.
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
