/*
 * Runs PAS_updateRAWReceiveInSequenceEnabled's behaviour under its own raw TCP command namespace.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

public class PAS_updateRawTCPReceiveInSequenceEnabled extends PAS_updateRAWReceiveInSequenceEnabled {
	
	public String getCommandNamespace(){
		return "pas.server.api.offline.dynamic.updateRawTCPReceiveInSequenceEnabled";
	}
}
