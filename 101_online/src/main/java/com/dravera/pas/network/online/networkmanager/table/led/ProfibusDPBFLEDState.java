/*
 * Shows the device's BFProfibus value as an LED for row 13. It sets a colour image and a blinking
 * flag on the definition built in the constructor and returns that same object. The base class
 * calls updateLEDStatus only when the device's Diag value is zero or more.
 */
package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

public class ProfibusDPBFLEDState extends AbstractLEDState
{

    
    /*
     * Constructors
     *---------------------------------------------*/

    public ProfibusDPBFLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        this._ledDefinition = new LEDDefinition(13 /*rowid*/, __networkDevice);
    }

    
    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledStatus)
    {

        NetworkOnlineDeviceEntry _networkDevice = _ledStatus.getNetworkDevice();
             
        int _profibusBFState = _networkDevice.getLEDStatus("BFProfibus");
        
        // Cases 0 and 1 are both red and differ only by blinking: steady red means there is no
        // master connection, and blinking red means the configuration phase or an error. A value
        // outside 0 to 3 matches nothing and leaves the last image and flag.
        switch (_profibusBFState) {
            case 0:
                // There is no connection to a PROFIBUS master.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            // No blink rate is set here, so the blinking uses the rate the definition already
            // holds.
            case 1:
                // Parameterisation/configuration phase, or PROFIBUS-specific parameterisation/configuration error.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(true);
                break;

            case 2:
                // There is a connection to a PROFIBUS master.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(false);
                break;
            case 3:
                // No power supply for the PROFIBUS module.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_White.gif"));
                _ledStatus.setBlinkingState(false);
                break;
        }
        
        return _ledStatus;

     
    }

}
