package com.dravera.pas.device.model.preevent.validation;

import java.util.List;

/**
 *  Used for Set operation validation
 *
 */
public abstract class SetValidator<T, K> extends BaseValidator {
	/**
	 * @param ownerProject
	 * @param targetObject
	 * @return the validation results
	 */
	public abstract List<ValidationResult> canSet(T ownerProject, K targetObject);
}
