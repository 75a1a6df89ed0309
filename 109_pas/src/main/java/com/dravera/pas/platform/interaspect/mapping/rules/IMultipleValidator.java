package com.dravera.pas.platform.interaspect.mapping.rules;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.List;

/**
 * A mapping rule that also judges a selection of several variables on each side, as an agree
 * mapping has.
 */
public interface IMultipleValidator extends IValidator {

	/**
	 * Validates the mapping of the input side variables to the output side variables.
	 */
	ValidationResult validate(List<IMAbstractVariable> inputVariables, List<IMAbstractVariable> outputVariables);
}
