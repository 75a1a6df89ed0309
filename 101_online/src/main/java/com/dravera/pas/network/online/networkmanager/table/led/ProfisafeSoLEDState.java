package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

/**
 * Shows the "SOPROFIsafe" status in row 8.
 */
public class ProfisafeSoLEDState extends AbstractLEDState
{

    
    /*
     * Constructors
     *---------------------------------------------*/

    public ProfisafeSoLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        this._ledDefinition = new LEDDefinition(8 /*rowid*/, __networkDevice);
    }

    
    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledStatus)
    {

        NetworkOnlineDeviceEntry _networkDevice = _ledStatus.getNetworkDevice();
             
        int _profisafeState = _networkDevice.getLEDStatus("SOPROFIsafe");
        
        // Only 0 to 3 are handled. Other values leave the image, blinking state and blink rate
        // from the last update.
        switch (_profisafeState) {
            case 0:
                // There is no connection to a PROFIsafe master.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_White.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            // Cases 1 and 2 both blink green and differ only by the rate: 1000 for case 1, 500 for
            // case 2. Each sets its own, as the definition keeps the last rate.
            case 1:
                // The PROFIsafe slave is in communication with the control, station failure.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(true);
                _ledStatus.setBlinkRate(1000);
                
                break;
            case 2:
                // Communication control failed to establish, CPU signals station failure, FS error.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(true);
                _ledStatus.setBlinkRate(500);
                
                break;

            // Steady green is the only non-blinking green, so it alone marks normal communication.
            case 3:
                // The PROFIsafe slave is in communication with the control. 
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(false);
                break;
        }
        
        return _ledStatus;

     
    }



}
