/*
 * Declares one connection's settings as getter and setter pairs: addressing, broadcast, multicast
 * and loopback reception, timeout, cycle scheduling, activity and server mode. As a register
 * container, a connection is one of the sources ModbusConfiguration gathers registers from.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.model.PObject;

public interface Connection extends PObject, IModbusRegisterContainer {

	String getConnectionName();

	void setConnectionName(String value);

	int getLocalPort();

	void setLocalPort(int value);

	/**
	 * Read-only here: unlike the partner and multicast addresses, no setter is declared for the
	 * local device IP.
	 */
	String getLocalDeviceIP();

	String getPartnerIP();

	void setPartnerIP(String value);

	int getPartnerPort();

	void setPartnerPort(int value);

	boolean isBroadcastReceptionEnabled();

	void setBroadcastReceptionEnabled(boolean value);

	boolean isMulticastReceptionEnabled();

	void setMulticastReceptionEnabled(boolean value);

	String getMulticastGroupIP();

	void setMulticastGroupIP(String value);

	String getMulticastSourceIP();

	void setMulticastSourceIP(String value);

	String getMulticastDestinationIP();

	void setMulticastDestinationIP(String value);

	boolean isLoopbackReceptionEnabled();

	void setLoopbackReceptionEnabled(boolean value);

	boolean isTimeoutEnabled();

	void setTimeoutEnabled(boolean value);

	int getTimeoutValue();

	void setTimeoutValue(int value);

	int getCycleMultiplier();

	void setCycleMultiplier(int value);

	int getCycleOffset();

	void setCycleOffset(int value);

	boolean isActive();

	void setActive(boolean value);

	int getConnectionCycleTime();

	void setConnectionCycleTime(int value);

	boolean isAutoCalcCycleTimeEnabled();

	void setAutoCalcCycleTimeEnabled(boolean value);

	boolean isServerMode();

	void setServerMode(boolean value);
}
