/*
 * Shows the device's Modulebus value as an LED for row 11. The switch picks a colour image and
 * sets whether it blinks, then returns the same LEDDefinition it received. It runs from
 * AbstractLEDState.getLEDDefinition, which skips the update when the Diag value is negative.
 */
package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

public class ModbusLEDState extends AbstractLEDState
{

    
    /*
     * Constructors
     *---------------------------------------------*/

    public ModbusLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        this._ledDefinition = new LEDDefinition(11 /*rowid*/, __networkDevice);
    }

    
    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledStatus)
    {

        NetworkOnlineDeviceEntry _networkDevice = _ledStatus.getNetworkDevice();
             
        int _modbusState = _networkDevice.getLEDStatus("Modulebus");
        
        // Red covers both 0 and 3; the blinking flag is what tells a time-out apart from having no
        // connection. Values not listed leave the definition unchanged.
        switch (_modbusState) {
            case 0:
                // There is no connection to a MODBUS switch/master.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            case 1:
                // Parameterisation/configuration phase, or parameterisation/configuration error.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_White.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            case 2:
                // There is a connection to a MODBUS switch/master.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            // No blink rate is set, so the blinking uses the rate the definition already holds.
            case 3:
                // Time out.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(true);
                break;
        }
        
        return _ledStatus;

     
    }

}
