/*
 * Holds a device's SNTP client and server settings as an EMF object; both enable flags and the
 * client port are ints, not booleans.
 */
package com.dravera.pas.device.model.device;

import org.eclipse.emf.ecore.EObject;

public interface SntpConfiguration extends EObject {
	int getSntpClientEnabled();
	void setSntpClientEnabled (int value);
	
	String getSntpClientIpv4Address();
	void setSntpClientIpv4Address (String value);
	
	int getSntpClientPort();
	void setSntpClientPort (int value);
	
	int getSntpServerEnabled();
	void setSntpServerEnabled (int value);

}
