/*
 * Exposes the inherited raw data access length update under its own raw TCP command namespace.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

public class PAS_updateRawTCPConnectionDataAccessLength extends PAS_updateRawConnectionDataAccessLength {
	
	public String getCommandNamespace(){
		return "pas.server.api.offline.dynamic.updateRawTCPConnectionDataAccessLength";
	}

}
