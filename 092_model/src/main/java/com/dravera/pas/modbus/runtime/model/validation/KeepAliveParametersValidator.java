/*
 * Declares validate() plus boolean checks for the keep-alive enabled flag, the timeout and the
 * interval.
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface KeepAliveParametersValidator {
	boolean validate();
	boolean validateKeepAliveEnabled(boolean value);
	boolean validateKeepAliveTimeout(int value);
	boolean validateKeepAliveInterval(int value);
}
