/*
 * ST force LED column; AbstractLEDLabelProvider does all drawing and per-device caching and calls
 * this class for the LED state.
 */
package com.dravera.pas.network.online.networkmanager.table.providers;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.table.led.AbstractLEDState;
import com.dravera.pas.network.online.networkmanager.table.led.ForceSTLEDState;

/**
 * The LED Label Provider for ST Force State.
 * 
 *
 */
public class ForceSTLEDLabelProvider extends AbstractLEDLabelProvider {


	/* (non-Javadoc)
	 * @see com.dravera.pas.network.online.networkmanager.table.providers.
	 * AbstractLEDLabelProvider
	 * #getLEDDefinition(com.dravera.pas.network.online.model.
	 * NetworkOnlineDeviceEntry)
	 */
	@Override
	public AbstractLEDState getLEDDefinition(
			NetworkOnlineDeviceEntry networkDevice) {		
		// Each call creates a new ForceSTLEDState; the base class hands its definition to
		// LEDBlinker while communication is allowed.
		return (new ForceSTLEDState(networkDevice));
	}

}
