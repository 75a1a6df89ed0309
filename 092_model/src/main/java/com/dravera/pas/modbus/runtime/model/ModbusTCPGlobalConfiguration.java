/*
 * Settings shared across Modbus TCP: a long base cycle time, the register mapping table, and a UDP
 * receive update rate that is either automatic or a fixed int value.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface ModbusTCPGlobalConfiguration extends PObject {
	
	long getBaseCycleTime();

	void setBaseCycleTime(long value);

	ModbusMappingTable getModbusMappingTable();

	void setModbusMappingTable(ModbusMappingTable value);

	boolean isAutoUpdateRateUDPReceiveEnabled();

	void setAutoUpdateRateUDPReceiveEnabled(boolean value);

	int getUpdateRateUDPReceiveValue();

	void setUpdateRateUDPReceiveValue(int value);

}
