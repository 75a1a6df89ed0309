/*
 * EMF object with SNTP settings. The client and server enabled flags are ints, not booleans, and
 * sit next to the client IPv4 address string and the client port.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.ecore.EObject;

public interface SntpConfiguration extends EObject {
	int getSntpClientEnabled();
	void setSntpClientEnabled(int clientEnabled);
	
	String getSntpClientIpv4Address();
	void setSntpClientIpv4Address(String clientIpv4Address);
	
	int getSntpClientPort();
	void setSntpClientPort(int clientPort);
	
	int getSntpServerEnabled();
	void setSntpServerEnabled(int serverEnabled);
	
}
