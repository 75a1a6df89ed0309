/*
 * Declares validate() plus boolean checks for a String SspID and for the int data length and
 * offset.
 */
package com.dravera.pas.modbus.runtime.model.validation;

public interface TProductionConsumptionValidator {
	boolean validate();
	boolean validateSspID(String value);
	boolean validateDataLength(int value);
	boolean validateDataOffset(int value);
}
