/*
 * Declares validate() and boolean checks for the multicast reception flag and the group, source
 * and destination IP strings.
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface MulticastValidator {
	boolean validate();
	boolean validateMulticastReceptionEnabled(boolean value);
	boolean validateGroupIP(String value);
	boolean validateSourceIP(String value);
	boolean validateDestIP(String value);
}
