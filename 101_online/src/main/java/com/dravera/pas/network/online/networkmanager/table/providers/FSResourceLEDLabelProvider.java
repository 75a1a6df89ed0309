/*
 * FS resource LED column; the base class draws and caches each device's LED, keyed by name plus
 * IP, and asks this class for the state object.
 */
package com.dravera.pas.network.online.networkmanager.table.providers;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.table.led.AbstractLEDState;
import com.dravera.pas.network.online.networkmanager.table.led.ResourceFSLEDState;

/**
 * The LED Label Provider for FS Resource LED.
 * 
 *
 */
public class FSResourceLEDLabelProvider extends AbstractLEDLabelProvider {


	/* (non-Javadoc)
	 * @see com.dravera.pas.network.online.networkmanager.table.providers.
	 * AbstractLEDLabelProvider
	 * #getLEDDefinition(com.dravera.pas.network.online.model.
	 * NetworkOnlineDeviceEntry)
	 */
	@Override
	public AbstractLEDState getLEDDefinition(
			NetworkOnlineDeviceEntry networkDevice) {
		// A new ResourceFSLEDState on every call; the first one is stored in the cached LED, and
		// later ones only feed the blinker.
		return (new ResourceFSLEDState(networkDevice));
	}
}
