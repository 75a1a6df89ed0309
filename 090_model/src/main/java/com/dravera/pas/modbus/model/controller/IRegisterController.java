/*
 * Contract for requesting a register update for a Modbus configuration.
 */
package com.dravera.pas.modbus.model.controller;

import com.dravera.pas.modbus.model.ModbusConfiguration;

public interface IRegisterController {
	
	public void triggerRegistersUpdate(ModbusConfiguration configuration);

}
