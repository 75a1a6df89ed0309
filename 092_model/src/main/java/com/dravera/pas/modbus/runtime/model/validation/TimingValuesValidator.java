/*
 * Declares validate() plus boolean checks for the int cycle multiplier, cycle offset and cycle
 * time.
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface TimingValuesValidator {
	boolean validate();
	boolean validateCycleMultiplier(int value);
	boolean validateCycleOffset(int value);
	boolean validateCycleTime(int value);
}
