/*
 * Declares only validate(), returning boolean, with no per-field check methods.
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface ModbusServerConsumptionValidator {
	boolean validate();
}
