/*
 * Describes two data areas, one for transmission and one for reception, each given as an int start
 * address and an int length.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface CommunicationSettings extends PObject {
	
	int getTransmissionAddress();

	void setTransmissionAddress(int value);

	int getTransmissionLength();

	void setTransmissionLength(int value);

	int getReceptionAddress();

	void setReceptionAddress(int value);

	int getReceptionLength();

	void setReceptionLength(int value);

}
