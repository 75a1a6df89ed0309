/*
 * Maps the device's NSEtherNetIP LED value to an image and a blinking flag on this state's
 * LEDDefinition, which the constructor creates and AbstractLEDState.getLEDDefinition refreshes.
 * That base method calls updateLEDStatus only when the device's Diag value is zero or more, and it
 * passes its stored definition, which is changed in place and returned.
 */
package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

public class EthernetIPNSLEDState extends AbstractLEDState
{

    
    /*
     * Constructors
     *---------------------------------------------*/

    public EthernetIPNSLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        // Row id 7; each LED state class in this package uses a different row id.
        this._ledDefinition = new LEDDefinition(7 /*rowid*/, __networkDevice);
    }

    
    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledStatus)
    {

        NetworkOnlineDeviceEntry _networkDevice = _ledStatus.getNetworkDevice();
             
        int _ethernetIpMsState = _networkDevice.getLEDStatus("NSEtherNetIP");
        
        // Values other than 0 to 3, including negatives, match no case, so the definition keeps
        // the image and blinking flag from the previous call.
        switch (_ethernetIpMsState) {
            case 0:
                // No connection, no IP address present.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(true);
                break;

            // Green is shared with case 2; only blinking tells "IP address present, no connection"
            // apart from "connected".
            case 1:
                // No connection, IP address present.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(true);
                break;

            case 2:
                // There is an Ethernet/IP connection.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            case 3:
                // Device does not have an Ethernet/IP connection.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_White.gif"));
                _ledStatus.setBlinkingState(false);
                break;
        }
        
        return _ledStatus;

     
    }

    
}
