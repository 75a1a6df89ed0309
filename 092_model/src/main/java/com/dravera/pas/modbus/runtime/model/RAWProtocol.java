/*
 * Raw data exchange settings: the inherited address and length areas, plus a communication
 * direction and an optional int timeout.
 */
package com.dravera.pas.modbus.runtime.model;

public interface RAWProtocol extends CommunicationSettings {
	
	RawCommunicationType getCommunicationDirection();

	void setCommunicationDirection(RawCommunicationType value);

	boolean isTimeoutEnabled();

	void setTimeoutEnabled(boolean value);

	int getTimeoutValue();

	void setTimeoutValue(int value);

}
