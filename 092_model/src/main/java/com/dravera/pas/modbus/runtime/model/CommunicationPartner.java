/*
 * Remote endpoint of an IP link, given as an address String and an int port.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface CommunicationPartner extends PObject {
	
	String getIpAddress();

	void setIpAddress(String value);

	int getPort();

	void setPort(int value);

}
