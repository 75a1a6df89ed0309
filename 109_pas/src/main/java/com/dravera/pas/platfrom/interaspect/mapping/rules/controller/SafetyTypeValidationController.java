/*
 * Checks a pair of interface variables against a fixed sequence of safety-type mapping rules and
 * merges their outcomes into one ValidationResult. validate builds a new list of eleven rule
 * objects on each call and runs them in list order. It stops at the first rule whose result fails
 * and returns that failure. If every rule passes, it returns the last passing result that carried
 * a warning string, or else the last rule's own result.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.controller;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSIDataModulebusToSTODataFieldbus;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSIDataModulebusToSTPIIVariable;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSODataModulebusToSTIDataFieldbus;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSODataModulebusToSTIDataModulebus;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSODataModulebusToSTPIOVariable;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSPIIVariableToSTIDataFieldbus;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSPIOVariableToSTODataFieldbus;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.FSPIOVariableToSTPIIVariable;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.STIDataModulebusToFSPIIVariable;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.STODataModulebusToFSPIOVariable;
import com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype.STPIOVariableToFSPIIVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class SafetyTypeValidationController.
 */
public class SafetyTypeValidationController implements IValidator {
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.interaspect.mapping.rules.IValidator#validate
	 * (com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable,
	 * com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable)
	 */
	public ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2) {
		List<IValidator> validationRules = new ArrayList<IValidator>();
		// This initial passing result is always overwritten in the first loop pass, because the
		// rule list is never empty.
		ValidationResult validationResult = new ValidationResult(true);
		// Holds the most recent passing result that has a warning, so a warning from an earlier
		// rule is not lost when later rules pass without one.
		ValidationResult nonEmpyValidationResult = null;
		// The order of these adds matters: when several rules would fail, only the earliest
		// failing one in this order is reported.
		validationRules.add(new STODataModulebusToFSPIOVariable());
		validationRules.add(new STIDataModulebusToFSPIIVariable());
		validationRules.add(new FSIDataModulebusToSTPIIVariable());
		validationRules.add(new STPIOVariableToFSPIIVariable());
		validationRules.add(new FSODataModulebusToSTIDataModulebus());
		validationRules.add(new FSODataModulebusToSTPIOVariable());
		validationRules.add(new FSPIOVariableToSTPIIVariable());
		validationRules.add(new FSPIIVariableToSTIDataFieldbus());
		validationRules.add(new FSIDataModulebusToSTODataFieldbus());
		validationRules.add(new FSODataModulebusToSTIDataFieldbus());
		validationRules.add(new FSPIOVariableToSTODataFieldbus());

		for (IValidator rule : validationRules) {
			validationResult = rule.validate(variable1, variable2);
			if (validationResult.isResult() == false) {
				break;
			} else if (validationResult.getWarningString() != null) {
				// A later warning replaces an earlier one; e.g. warnings from the third and
				// seventh rules leave only the seventh's result.
				nonEmpyValidationResult = validationResult;
			}

		}
		// Checking isResult keeps a failure from being hidden by a stored warning; e.g. a warning
		// at rule 3 followed by a failure at rule 5 still returns rule 5's failure.
		if (validationResult.isResult() && nonEmpyValidationResult != null) {
			validationResult = nonEmpyValidationResult;
		}

		return validationResult;
	}

}
