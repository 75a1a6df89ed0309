package com.dravera.pas.device.model.preevent.validation;

import java.util.List;

/**
 * Used for Add operation validation
 * 
 */
public abstract class AddValidator<T, K> extends BaseValidator {
	/**
	 * @param ownerProject
	 * @param sourceObject
	 * @return the validation results
	 */
	public abstract List<ValidationResult> canAdd(T ownerProject, K sourceObject);
}
