package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

/**
 * Shows the "Diag" status in row 0. This is the same status AbstractLEDState checks before any
 * update.
 */
public class DiagnosticLEDState extends AbstractLEDState
{

    /*
     * Constructors
     *---------------------------------------------*/

    public DiagnosticLEDState (NetworkOnlineDeviceEntry __networkDevice)
    {
        // The definition is created once here and changed in place by every later update.
        this._ledDefinition = new LEDDefinition(0 /*rowid*/, __networkDevice);
    }


    @Override
    protected LEDDefinition updateLEDStatus (LEDDefinition _ledStatus)
    {
        NetworkOnlineDeviceEntry _networkDevice = _ledStatus.getNetworkDevice();
        
        int _diagnosticState = _networkDevice.getLEDStatus("Diag");
        
        // Values without a case, such as 1 or anything above 5, leave the image and blinking state
        // from the previous update unchanged.
        switch (_diagnosticState) {
            // Blinking green (0) and steady green (5) both mean in operation, and only the
            // blinking marks initialisation. Blinking red (2) and steady red (3) are separated the
            // same way.
            case 0:
                // Device is in initialisation phase and in operation.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(true);
                break;

            case 2:
                // No CPU Module detected, erroneous CPU Module or CPU firmware can not be started.
                // Device is not in operation.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(true);
                break;

            case 3:
                // Device is not in operation.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            case 4:
                // Device needs maintenance.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Orange.gif"));
                _ledStatus.setBlinkingState(false);
                break;

            case 5:
                // Device is in operation.
                _ledStatus.setLEDImage (Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
                _ledStatus.setBlinkingState(false);
                break;
        }
        
        return _ledStatus;
    }



}
