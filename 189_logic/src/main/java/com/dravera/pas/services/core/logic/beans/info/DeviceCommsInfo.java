/*
 * Describes a device communication by a name and the external protocol it uses, taken from the
 * IDDFService protocol enum.
 */
package com.dravera.pas.services.core.logic.beans.info;

import com.dravera.pas.services.core.logic.interfaces.IDDFService;

public class DeviceCommsInfo implements BasicDomainInfo {
	String _commName;
	IDDFService.SupportedExternalProtocols _commProtocol;
	
	/**
	 * Stores the label as the shared name that getName returns.
	 */
	public void setName(String label) {
		_commName=label;
	}

	public String getName() {
		return _commName;
	}

	public void setType(IDDFService.SupportedExternalProtocols commProtocol) {
		_commProtocol = commProtocol;
	}

	public IDDFService.SupportedExternalProtocols getType() {
		return _commProtocol;
	}

}
