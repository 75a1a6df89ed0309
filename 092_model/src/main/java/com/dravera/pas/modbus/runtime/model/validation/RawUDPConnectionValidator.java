/*
 * Declares validate() and boolean checks for the receive-in-sequence flag, a RAWProtocol settings
 * object and the auto cycle time flag.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.RAWProtocol;

public interface RawUDPConnectionValidator {
	boolean validate();
	boolean validateReceiveInSequence(boolean value);
	boolean validateRawCommunicationSettings(RAWProtocol value);
	boolean validateAutoCalcCycleTimeEnabled(boolean value);
}
