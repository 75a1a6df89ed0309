/*
 * IP endpoint settings: a local address and port, switches for broadcast and loopback reception, a
 * multicast block and the remote CommunicationPartner.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface IPConnection extends PObject {
	
	String getIpAddress();

	void setIpAddress(String value);

	int getLocalPort();

	void setLocalPort(int value);

	boolean isBroadcastReceptionEnabled();

	void setBroadcastReceptionEnabled(boolean value);

	/**
	 * Multicast carries its own reception flag plus group, source and destination addresses.
	 */
	Multicast getMulticast();

	void setMulticast(Multicast value);

	boolean isLoopbackReceptionEnabled();

	void setLoopbackReceptionEnabled(boolean value);

	CommunicationPartner getCommunicationPartner();

	void setCommunicationPartner(CommunicationPartner value);

}
