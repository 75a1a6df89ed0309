/*
 * ST resource LED column; AbstractLEDLabelProvider draws and caches the LED per device and asks
 * this class for its state.
 */
package com.dravera.pas.network.online.networkmanager.table.providers;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.table.led.AbstractLEDState;
import com.dravera.pas.network.online.networkmanager.table.led.ResourceSTLEDState;

/**
 * The ST Resource LED Label Provider.
 * 
 *
 */
public class STResourceLEDLabelProvider extends AbstractLEDLabelProvider {

	/* (non-Javadoc)
	 * @see com.dravera.pas.network.online.networkmanager.table.providers.
	 * AbstractLEDLabelProvider
	 * #getLEDDefinition(com.dravera.pas.network.online.model.
	 * NetworkOnlineDeviceEntry)
	 */
	@Override
	public AbstractLEDState getLEDDefinition(
			NetworkOnlineDeviceEntry networkDevice) {		
		// Creates a new ResourceSTLEDState on every call, both when a row's LED is first made and
		// on each paint while communication is allowed.
		return (new ResourceSTLEDState(networkDevice));
	}

}
