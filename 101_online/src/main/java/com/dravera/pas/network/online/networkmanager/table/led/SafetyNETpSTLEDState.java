/*
 * Maps the device's "STSafetyNETp" LED status code to an LED image and a blink flag. The
 * constructor builds the device's LED definition, and updateLEDStatus fills that definition in
 * from the current code.
 */
package com.dravera.pas.network.online.networkmanager.table.led;

import com.dravera.pas.network.online.Activator;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.LEDDefinition;

/**
 * The Safety NETp LED State.
 *
 */
public class SafetyNETpSTLEDState extends AbstractLEDState {

	public SafetyNETpSTLEDState(NetworkOnlineDeviceEntry networkDevice) {
		_ledDefinition = new LEDDefinition(
				10, 
				networkDevice);		
	}

	@Override
	protected LEDDefinition updateLEDStatus(LEDDefinition ledStatus) {
	int safetyNetSTState = ledStatus.getNetworkDevice().getLEDStatus("STSafetyNETp");
	// Codes outside 0 to 4 match no case, so the image and blink flag keep their earlier values.
	switch (safetyNetSTState) {
		case 0:{
			ledStatus.setLEDImage(Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
			ledStatus.setBlinkingState(false);
		}break;
		
		case 1:{
			ledStatus.setLEDImage(Activator.getDefault().getBundledImage("/icons/LED_White.gif"));
			ledStatus.setBlinkingState(false);
		}break;
		
		// Codes 2 and 3 are both green and differ only in blinking; codes 0 and 4 pair up the same
		// way in red.
		case 2:{
			ledStatus.setLEDImage(Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
			ledStatus.setBlinkingState(true);
		}break;
		
		case 3:{
			ledStatus.setLEDImage(Activator.getDefault().getBundledImage("/icons/LED_Green.gif"));
			ledStatus.setBlinkingState(false);

		}break;
		
		case 4:{
			ledStatus.setLEDImage(Activator.getDefault().getBundledImage("/icons/LED_Red.gif"));
			ledStatus.setBlinkingState(true);

		}break;
	}
	// The passed-in object is changed in place and handed back.
	return ledStatus;
	}

	
}
