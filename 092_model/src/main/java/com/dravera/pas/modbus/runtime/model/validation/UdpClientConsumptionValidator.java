/*
 * Declares validate() plus boolean checks for an int connection cycle time and an auto-calc flag.
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface UdpClientConsumptionValidator {
	boolean validate();
	boolean validateConnectionCycleTime(int value);
	boolean validateAutoCalcCycleTimeEnabled(boolean value);
}
