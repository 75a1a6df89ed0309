package com.dravera.pas.device.model.device.validation;

/**
 * A sample validator interface for {@link java.util.Map.Entry}.
 * This doesn't really do anything.
 */
public interface StringToStringMapValidator {
	boolean validate();

	/**
	 * Key and value of one map entry are checked separately.
	 */
	boolean validateTypedKey(String value);
	boolean validateTypedValue(String value);
}
