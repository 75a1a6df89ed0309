/*
 * Declares validate() plus boolean checks for an int unit ID, a burst-request flag, a timeout
 * value and a timeout flag.
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface ModbusProtocolValidator {
	boolean validate();
	boolean validateUnitID(int value);
	boolean validateMultipleFramesBurstRequests(boolean value);
	boolean validateTimeoutValue(int value);
	boolean validateTimeoutEnabled(boolean value);
}
