/*
 * Answers, for one SSP device and one external protocol, whether that protocol is in use, asked
 * separately for use through a mapping and through configuration.
 */
package com.dravera.pas.services.core.logic.interfaces;

public interface ISSPDeviceLicenceProtocol {

	public boolean isProtocolUsedViaMapping(ISSPDevice spdDevice,
			IDDFService.SupportedExternalProtocols protocol);

	public boolean isProtocolUsedViaConfiguration(ISSPDevice spdDevice,
			IDDFService.SupportedExternalProtocols protocol);
}
