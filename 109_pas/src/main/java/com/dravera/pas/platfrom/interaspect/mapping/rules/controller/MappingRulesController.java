package com.dravera.pas.platfrom.interaspect.mapping.rules.controller;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.struct.StructBR5Check;
import com.dravera.pas.platfrom.interaspect.mapping.rules.general.AvailabilityValidation;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates the mapping of two variables against all mapping rules: that both ends are still
 * available, that complex variables are mapped as a whole and that their safety types may be
 * mapped to each other.
 */
public class MappingRulesController implements IValidator {

	private static final MappingRulesController instance = new MappingRulesController();

	/**
	 * Returns the shared controller.
	 */
	public static MappingRulesController getInstance() {
		return instance;
	}

	private MappingRulesController() {
	}

	/**
	 * The rules run in order and the first one that fails gives the result. When all pass, the
	 * result carries the warning of the last rule that gave one.
	 * 
	 * @see IValidator#validate(IMAbstractVariable, IMAbstractVariable)
	 */
	public ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2) {
		List<IValidator> validationRules = new ArrayList<IValidator>();
		validationRules.add(new AvailabilityValidation());
		validationRules.add(new StructBR5Check());
		validationRules.add(new SafetyTypeValidationController());

		ValidationResult validationResult = new ValidationResult(true);
		ValidationResult warningResult = null;
		for (IValidator rule : validationRules) {
			validationResult = rule.validate(variable1, variable2);
			if (!validationResult.isResult()) {
				return validationResult;
			} else if (validationResult.getWarningString() != null) {
				warningResult = validationResult;
			}
		}
		return warningResult != null ? warningResult : validationResult;
	}
}
