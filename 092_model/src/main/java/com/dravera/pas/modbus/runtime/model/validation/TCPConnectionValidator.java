/*
 * Declares validate() and boolean checks for the isServer flag and a KeepAliveParameters object.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.KeepAliveParameters;

public interface TCPConnectionValidator {
	boolean validate();
	boolean validateIsServer(boolean value);
	boolean validateKeepAliveParameters(KeepAliveParameters value);
}
