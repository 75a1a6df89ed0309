/*
 * Runs the inherited send-only-if-modified update under the raw TCP command namespace.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

public class PAS_updateRawTCPSendOnlyIfModified extends PAS_updateRawSendOnlyIfModified {
	
	public String getCommandNamespace(){
		return "pas.server.api.offline.dynamic.updateRawTCPSendOnlyIfModified";
	}
	
}
