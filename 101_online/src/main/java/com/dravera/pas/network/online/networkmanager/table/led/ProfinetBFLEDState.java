/*
 * Shows the device's BFProfinet value as an LED for row 14. It chooses a colour image and a
 * blinking flag, and in one case a blink rate, on the definition built in the constructor.
 * AbstractLEDState.getLEDDefinition calls updateLEDStatus only when the device's Diag value is not
 * negative, and it returns the updated definition.
 */
package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

public class ProfinetBFLEDState extends AbstractLEDState
{

    
    /*
     * Constructors
     *---------------------------------------------*/

    public ProfinetBFLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        this._ledDefinition = new LEDDefinition(14 /*rowid*/, __networkDevice);
    }

    
    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledStatus)
    {

        NetworkOnlineDeviceEntry _networkDevice = _ledStatus.getNetworkDevice();
             
        int _profinetBFState = _networkDevice.getLEDStatus("BFProfinet");
        
        // Values other than 0 to 3 match no case, so the image, blinking flag and rate stay as
        // they were.
        switch (_profinetBFState) {
            case 0:
                // There is no connection to a PROFINET controller.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            case 1:
                // Parameterisation/configuration phase, or parameterisation/configuration error in the PROFINET module.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                // Only this case sets a rate, 500, which marks it apart from the steady red of
                // case 0. The other cases leave the rate alone but turn blinking off.
                _ledStatus.setBlinkRate(500);
                _ledStatus.setBlinkingState(true);
                
                break;

            case 2:
                // There is a connection to a PROFINET controller.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(false);
                break;
                
            case 3:
                // No power supply for the PROFINET module.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_White.gif"));
                _ledStatus.setBlinkingState(false);
                break;
        }
        
        return _ledStatus;

     
    }

}
