/*
 * Settings of one Modbus connection: a keep-alive switch with timeout and interval as plain ints,
 * a flag for combined requests, the unit ID and a link to client settings.
 */
package com.dravera.pas.modbus.model;

public interface ModbusConnection extends Connection {

	boolean isKeepAliveEnabled();

	void setKeepAliveEnabled(boolean value);

	int getKeepAliveTimeout();

	void setKeepAliveTimeout(int value);

	int getKeepAliveInterval();

	void setKeepAliveInterval(int value);

	boolean isDataBlockingCombinedRequests();

	void setDataBlockingCombinedRequests(boolean value);

	int getUnitID();

	void setUnitID(int value);

	ModbusClientSettings getModbusClientSettings();

	void setModbusClientSettings(ModbusClientSettings value);

} // ModbusConnection
