/*
 * Modbus protocol options for one connection: the int unit ID, a flag for burst requests over
 * multiple frames, and a timeout switch with its int value.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface ModbusProtocol extends PObject {
	
	int getUnitID();

	void setUnitID(int value);

	boolean isMultipleFramesBurstRequests();

	void setMultipleFramesBurstRequests(boolean value);

	int getTimeoutValue();

	void setTimeoutValue(int value);

	boolean isTimeoutEnabled();

	void setTimeoutEnabled(boolean value);

}
