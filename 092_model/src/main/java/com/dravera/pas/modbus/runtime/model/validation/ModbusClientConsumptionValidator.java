/*
 * Declares validate() and one boolean check on an int connection cycle time.
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface ModbusClientConsumptionValidator {
	boolean validate();
	boolean validateConnectionCycleTime(int value);
}
