/*
 * Declares validate() plus boolean checks for an int cycle time, a timeout flag and a timeout
 * value.
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface ModbusClientProductionValidator {
	boolean validate();
	boolean validateConnectionCycleTime(int value);
	boolean validateTimeoutEnabled(boolean value);
	boolean validateTimeoutValue(int value);
}
