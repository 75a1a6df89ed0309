/*
 * Declares validate() and four int checks, for transmission and reception address and length, each
 * returning boolean.
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface CommunicationSettingsValidator {
	boolean validate();
	boolean validateTransmissionAddress(int value);
	boolean validateTransmissionLength(int value);
	boolean validateReceptionAddress(int value);
	boolean validateReceptionLength(int value);
}
