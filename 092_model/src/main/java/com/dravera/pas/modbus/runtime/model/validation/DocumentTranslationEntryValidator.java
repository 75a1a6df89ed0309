/*
 * Declares validate() plus boolean checks on two String identifiers and two int values, chid and
 * numChannels.
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface DocumentTranslationEntryValidator {
	boolean validate();
	boolean validateExternalID(String value);
	boolean validateInternalID(String value);
	boolean validateChid(int value);
	boolean validateNumChannels(int value);
}
