package com.dravera.pas.platform.interaspect.mapping.rules;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

/**
 * A mapping rule: decides whether two variables (variables, I/O points or bus data) may be
 * mapped to each other.
 */
public interface IValidator {

	/**
	 * Validates the mapping of the two variables, in either order.
	 * 
	 * @return the result; not valid with an error string when the rule forbids the mapping, valid
	 *         (possibly with a warning string) otherwise
	 */
	ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2);
}
