package com.dravera.pas.modbus.model;

import com.dravera.pas.modbus.model.controller.ModbusRegisterController;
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

	/**
	 * The controller that passes server table updates to its listener; one per configuration, not
	 * saved.
	 */
	ModbusRegisterController getModbusController();

	/**
	 * Asks the controller's listener to rebuild the registers of the server table.
	 */
	void updateServerTable();

	/**
	 * The server table's ranges, then the connections: every register container of the
	 * configuration. The list is a copy.
	 */
	EList<IModbusRegisterContainer> getModbusRegisterContainers();

	/**
	 * The registers of all register containers, in the order of getModbusRegisterContainers. The
	 * list is a copy.
	 */
	EList<ModbusRegister> getModbusRegisters();
}
