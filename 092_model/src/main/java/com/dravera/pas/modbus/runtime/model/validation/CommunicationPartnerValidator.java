/*
 * Declares boolean checks for an IP address string and an int port, plus validate().
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface CommunicationPartnerValidator {
	boolean validate();
	boolean validateIpAddress(String value);
	boolean validatePort(int value);
}
