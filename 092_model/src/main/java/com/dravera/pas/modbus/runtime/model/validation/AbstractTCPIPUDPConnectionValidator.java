/*
 * Declares boolean checks for an IPConnection settings object and a TimingValues object, alongside
 * a no-argument validate(). How these results combine is left to implementations.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.IPConnection;
import com.dravera.pas.modbus.runtime.model.TimingValues;

public interface AbstractTCPIPUDPConnectionValidator {
	boolean validate();
	boolean validateIpConnectionSettings(IPConnection value);
	boolean validateTimingValues(TimingValues value);
}
