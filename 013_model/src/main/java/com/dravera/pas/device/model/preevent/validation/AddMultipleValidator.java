package com.dravera.pas.device.model.preevent.validation;

import java.util.List;

/**
 * Same as AddValidator, but several source objects are checked against one target object.
 */
public abstract class AddMultipleValidator<T, K,S> extends BaseValidator {
	/**
	 * @param ownerProject
	 * @param sourceObjects
	 * @param targetObject
	 * @return the validation results
	 */
	public abstract List<ValidationResult> canAdd(T ownerProject, K sourceObjects, S targetObject);
}
