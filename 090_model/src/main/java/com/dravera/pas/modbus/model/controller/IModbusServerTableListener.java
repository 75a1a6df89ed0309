/*
 * Callback that ModbusRegisterController invokes, passing on the configuration it was given.
 */
package com.dravera.pas.modbus.model.controller;

import com.dravera.pas.modbus.model.ModbusConfiguration;

public interface IModbusServerTableListener {
	
	public void modbusServerTableUpdated(ModbusConfiguration configuration);

}
