package com.dravera.pas.iec1131.debug.logic.controlforce.validation;

import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.List;

/**
 * Checks a value typed to control or force a variable against the variable's data type.
 */
public class ControlForceTypeValidator {

	/**
	 * @return the error messages; empty when the value may be used
	 */
	public List<String> validate(WatchedVariable variable, String value) {
		return ValidatorManager.getInstance().performValidation(variable, value);
	}
}
