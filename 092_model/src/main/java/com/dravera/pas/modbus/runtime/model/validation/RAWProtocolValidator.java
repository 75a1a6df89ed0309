/*
 * Declares validate() and boolean checks for a RawCommunicationType direction, a timeout flag and
 * an int timeout value.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.RawCommunicationType;

public interface RAWProtocolValidator {
	boolean validate();
	boolean validateCommunicationDirection(RawCommunicationType value);
	boolean validateTimeoutEnabled(boolean value);
	boolean validateTimeoutValue(int value);
}
