/*
 * Runs the inherited send-only-if-modified update under the raw UDP command namespace.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

public class PAS_updateRawUDPSendOnlyIfModified extends PAS_updateRawSendOnlyIfModified {
	
	public String getCommandNamespace(){
		return "pas.server.api.offline.dynamic.updateRawUDPSendOnlyIfModified";
	}
	
}
