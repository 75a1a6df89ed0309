/*
 * Shows the device's SFProfibus value as an LED for row 12, with only two recognised values,
 * neither of which blinks. The base class calls updateLEDStatus only when the Diag value is zero
 * or more, and it passes the stored definition, which is changed in place.
 */
package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

public class ProfibusDPSFLEDState extends AbstractLEDState
{

    
    /*
     * Constructors
     *---------------------------------------------*/

    public ProfibusDPSFLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        this._ledDefinition = new LEDDefinition(12 /*rowid*/, __networkDevice);
    }

    
    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledStatus)
    {

        NetworkOnlineDeviceEntry _networkDevice = _ledStatus.getNetworkDevice();
             
        int _profibusSFState = _networkDevice.getLEDStatus("SFProfibus");
        
        // For any value other than 0 and 1 the switch sets nothing, so the image and blinking flag
        // keep their earlier values.
        switch (_profibusSFState) {
            case 0:
                // No PROFIBUS slave parameterisation.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            case 1:
                // PROFIBUS slave parameterisation successful.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_White.gif"));
                _ledStatus.setBlinkingState(false);
                break;
        }
        
        return _ledStatus;

     
    }



}
