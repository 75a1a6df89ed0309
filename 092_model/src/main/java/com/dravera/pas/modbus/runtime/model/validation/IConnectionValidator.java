/*
 * Declares validate() and a single boolean check on an int connection ID.
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface IConnectionValidator {
	boolean validate();
	boolean validateConnectionID(int value);
}
