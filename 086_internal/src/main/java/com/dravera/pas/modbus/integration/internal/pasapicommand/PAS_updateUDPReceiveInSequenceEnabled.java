/*
 * Reuses the inherited RAW receive-in-sequence command, exposing it under a UDP-specific
 * namespace.
 */
package com.dravera.pas.modbus.integration.internal.pasapicommand;

public class PAS_updateUDPReceiveInSequenceEnabled extends PAS_updateRAWReceiveInSequenceEnabled {

	@Override
	public String getCommandNamespace() {
				return "pas.server.api.offline.dynamic.updateUDPReceiveInSequenceEnabled";
	}

}
