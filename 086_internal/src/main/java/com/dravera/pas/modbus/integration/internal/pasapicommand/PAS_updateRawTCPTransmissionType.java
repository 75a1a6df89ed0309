/*
 * Runs the inherited raw transmission type update under its TCP namespace.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

public class PAS_updateRawTCPTransmissionType extends PAS_updateRawTransmissionType {
	
	public String getCommandNamespace(){
		return "pas.server.api.offline.dynamic.updateRawTCPTransmissionType";
	}

}
