/*
 * Diagnostic LED column; AbstractLEDLabelProvider owns the drawing and the per-device LED cache
 * and asks this class only for a device's LED state object.
 */
package com.dravera.pas.network.online.networkmanager.table.providers;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.table.led.AbstractLEDState;
import com.dravera.pas.network.online.networkmanager.table.led.DiagnosticLEDState;

/**
 * The Diagnostic LED Label Provider.
 * 
 *
 */
public class DiagnosticLEDLabelProvider extends AbstractLEDLabelProvider {


	/* (non-Javadoc)
	 * @see com.dravera.pas.network.online.networkmanager.table.providers.
	 * AbstractLEDLabelProvider
	 * #getLEDDefinition(com.dravera.pas.network.online.model.
	 * NetworkOnlineDeviceEntry)
	 */
	@Override
	public AbstractLEDState getLEDDefinition(
			NetworkOnlineDeviceEntry networkDevice) {		
		// Builds a fresh state on each call; the base class calls this when a row's LED is first
		// created and again on every paint while communication is allowed.
		return (new DiagnosticLEDState(networkDevice));
	}

}
