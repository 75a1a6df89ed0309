package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

/**
 * Shows the "Media" status in row 2.
 */
public class MediaLEDState extends AbstractLEDState
{

    
    /*
     * Constructors
     *---------------------------------------------*/

    public MediaLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        this._ledDefinition = new LEDDefinition(2 /*rowid*/, __networkDevice);
    }

    
    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledStatus)
    {

        NetworkOnlineDeviceEntry _networkDevice = _ledStatus.getNetworkDevice();
             
        int _mediaState = _networkDevice.getLEDStatus("Media");
        
        // Value 5, negatives and values above 6 have no case. They keep the image, blinking state
        // and blink rate left by the previous update.
        switch (_mediaState) {
            case 0: 
                // No file system present.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Orange.gif"));
                _ledStatus.setBlinkingState(true);
                _ledStatus.setBlinkRate(1000);
                break;
                
            case 1:
                // Activity on device 0 or device 1.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(false);
                break;
                
            // Cases 2 and 3 both blink green and differ only by the rate: 1000 for case 2, 500 for
            // case 3.
            case 2:
                // User interface system.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(true);
                _ledStatus.setBlinkRate(1000);
                break;
            
            // Each blinking case sets its own rate, as the definition keeps the last one: 500 here,
            // 1000 for 0, 2 and 6.
            case 3:
                // USB0 or USB1 device.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(true);
                _ledStatus.setBlinkRate(500);
                break;
                
            case 4:
                // USB0 or USB1 device connected.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(false);
                break;
                
            case 6:
                // File system at least 90% full.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(true);
                _ledStatus.setBlinkRate(1000);
                break;
        }
        
        return _ledStatus;

    }



}
