/*
 * Declares validate() and boolean checks for a ModbusFunctionCodes value and for the int
 * transmission and reception address and length. CommunicationSettingsValidator declares the same
 * four int checks.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.ModbusFunctionCodes;

public interface ModbusClientSettingsValidator {
	boolean validate();
	boolean validateFunctionCode(ModbusFunctionCodes value);
	boolean validateTransmissionAddress(int value);
	boolean validateTransmissionLength(int value);
	boolean validateReceptionAddress(int value);
	boolean validateReceptionLength(int value);
}
