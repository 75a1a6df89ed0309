/*
 * Declares validate() and boolean checks for the cycle time, the auto-calc flag, the timeout flag
 * and the timeout value. The timeout pair matches the one in ModbusClientProductionValidator.
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface UdpClientProductionValidator {
	boolean validate();
	boolean validateConnectionCycleTime(int value);
	boolean validateAutoCalcCycleTimeEnabled(boolean value);
	boolean validateTimeoutEnabled(boolean value);
	boolean validateTimeoutValue(int value);
}
