/*
 * Declares validate() and boolean checks for an int base cycle time, a ModbusMappingTable object,
 * and the UDP receive update-rate flag with its int value.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.ModbusMappingTable;

public interface ModbusTCPGlobalConfigurationValidator {
	boolean validate();
	boolean validateBaseCycleTime(int value);
	boolean validateModbusMappingTable(ModbusMappingTable value);
	boolean validateAutoUpdateRateUDPReceiveEnabled(boolean value);
	boolean validateUpdateRateUDPReceiveValue(int value);
}
