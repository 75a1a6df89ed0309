/*
 * FS force LED column; the shared drawing and caching in AbstractLEDLabelProvider obtain each
 * device's LED state through this subclass.
 */
package com.dravera.pas.network.online.networkmanager.table.providers;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.table.led.AbstractLEDState;
import com.dravera.pas.network.online.networkmanager.table.led.ForceFSLEDState;

/**
 * The LED Label Provider of Force LED.
 * 
 *
 */
public class ForceFSLEDLabelProvider extends AbstractLEDLabelProvider {


	/* (non-Javadoc)
	 * @see com.dravera.pas.network.online.networkmanager.table.providers.
	 * AbstractLEDLabelProvider
	 * #getLEDDefinition(com.dravera.pas.network.online.model.
	 * NetworkOnlineDeviceEntry)
	 */
	@Override
	public AbstractLEDState getLEDDefinition(
			NetworkOnlineDeviceEntry networkDevice) {		
		// Returns a new ForceFSLEDState per call, so nothing carries over between paints except
		// the LED the base class caches.
		return (new ForceFSLEDState(networkDevice));
	}

}
