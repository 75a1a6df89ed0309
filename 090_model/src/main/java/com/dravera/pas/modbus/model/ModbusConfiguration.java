package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.model.ChildSideOfReference;

import org.eclipse.emf.common.util.EList;

public interface ModbusConfiguration extends ChildSideOfReference{
	
	ModbusServerTable getModbusServerTable();
	
	void setModbusServerTable(ModbusServerTable value);
	
	/**
	 * No setter is declared, so connections are added or removed only through the returned list.
	 */
	EList<Connection> getConnections();
	
	/**
	 * This UDP receive update rate is separate from the auto update rate held by the server table.
	 */
	boolean isAutoUpdateRateUDPReceiveEnabled();
	
	void setAutoUpdateRateUDPReceiveEnabled(boolean value);
	
	int getUpdateRateValueUDPReceive();
	
	void setUpdateRateValueUDPReceive(int value);
}
