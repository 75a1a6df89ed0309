/*
 * Shows the device's FSSafetyNETp value as an LED for row 9. It sets a colour image and a blinking
 * flag on the LEDDefinition built in the constructor and returns that same object.
 * AbstractLEDState.getLEDDefinition calls updateLEDStatus only when the device's Diag value is
 * zero or more.
 */
package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

public class SafetyNETpFSLEDState extends AbstractLEDState
{

    
    /*
     * Constructors
     *---------------------------------------------*/

    public SafetyNETpFSLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        this._ledDefinition = new LEDDefinition(9 /*rowid*/, __networkDevice);
    }

    
    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledStatus)
    {

        NetworkOnlineDeviceEntry _networkDevice = _ledStatus.getNetworkDevice();
             
        int _safetyNetFSState = _networkDevice.getLEDStatus("FSSafetyNETp");
        
        // Red and green each serve two values and are split by blinking: 0 is steady red, 4
        // blinking red, 2 blinking green and 3 steady green. Values outside 0 to 4 leave the
        // previous image and flag.
        switch (_safetyNetFSState) {
            case 0:
             // Peer not assigned or peer not configured.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            case 1:
             // At least one peer is configured but no configuration assigned.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_White.gif"));
                _ledStatus.setBlinkingState(false);
                break;
                
            // No blink rate is set here or in case 4, so blinking uses the rate the definition
            // already holds.
            case 2:
             // Peers configured and assigned.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(true);
                break;

            case 3:
             //Peers configured and assigned, real-time mode active.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(false);
                break;
                
            case 4:
                //Peers configured and assigned, CPU in STOP or FS parameterisation error.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                // Case 4 is the last in the switch, so control leaves it after this line even
                // without a break.
                _ledStatus.setBlinkingState(true);
                
        }
        
        return _ledStatus;

     
    }

}
