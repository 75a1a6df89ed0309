/*
 * Declares validate() and boolean checks for a Modbus TCP connection: the isClient flag and the
 * nested TCPIPConnection, ModbusProtocol, TimingValues and ModbusClientSettings objects. Each
 * nested type has a matching validator interface in this package, so a check here can hand its
 * object on to that interface's validate().
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.ModbusClientSettings;
import com.dravera.pas.modbus.runtime.model.ModbusProtocol;
import com.dravera.pas.modbus.runtime.model.TCPIPConnection;
import com.dravera.pas.modbus.runtime.model.TimingValues;

public interface ModbusTCPConnectionValidator {
	boolean validate();
	boolean validateIsClient(boolean value);
	boolean validateTcpIPConnection(TCPIPConnection value);
	boolean validateModbusProtocol(ModbusProtocol value);
	boolean validateTimingValues(TimingValues value);
	boolean validateClientSettings(ModbusClientSettings value);
}
