/*
 * Modbus TCP link configuration. To the ID from IConnection it adds a client role flag, TCP/IP
 * endpoint settings, Modbus protocol options, cycle timing, client request settings and an
 * automatic cycle time switch.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface ModbusTCPConnection extends IConnection, PObject {
	
	boolean isIsClient();

	void setIsClient(boolean value);

	TCPIPConnection getTcpIPConnection();

	void setTcpIPConnection(TCPIPConnection value);

	ModbusProtocol getModbusProtocol();

	void setModbusProtocol(ModbusProtocol value);

	TimingValues getTimingValues();

	void setTimingValues(TimingValues value);

	ModbusClientSettings getClientSettings();

	void setClientSettings(ModbusClientSettings value);

	boolean isAutoCalcCycleTimeEnabled();

	void setAutoCalcCycleTimeEnabled(boolean value);

}
