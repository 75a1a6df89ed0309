package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

/**
 * Shows the "MSEtherNetIP" status in row 6.
 */
public class EthernetIPMSLEDState extends AbstractLEDState
{

    
    /*
     * Constructors
     *---------------------------------------------*/

    public EthernetIPMSLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        this._ledDefinition = new LEDDefinition(6 /*rowid*/, __networkDevice);
    }

    
    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledStatus)
    {

        NetworkOnlineDeviceEntry _networkDevice = _ledStatus.getNetworkDevice();
             
        int _ethernetIpMsState = _networkDevice.getLEDStatus("MSEtherNetIP");
        
        // Only 0 to 3 are handled. Negative values can arrive, because the base class gates on
        // "Diag" only. Unhandled values keep the last image and blinking state.
        switch (_ethernetIpMsState) {
            case 0:
                // There is no Ethernet/IP connection to a switch.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            // Case 0 and case 1 differ only by blinking, so every case must set the blinking state
            // explicitly to clear the previous one.
            case 1:
                // There is no Ethernet/IP connection to a switch, but the device on Ethernet/IP is busy.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(true);
                break;

            case 2:
                // There is an Ethernet/IP connection to a switch.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            case 3:
                // No power supply for Ethernet/IP.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_White.gif"));
                _ledStatus.setBlinkingState(false);
                break;
        }
        
        return _ledStatus;
     
    }



}
