/*
 * Connects the runtime IMappingRulesValidation interface to the mapping-rules controller. validate
 * passes both variables to the MappingRulesController singleton and returns its result unchanged.
 * validateAgree performs no checks.
 */
package com.dravera.pas.platfrom.interaspect.mapping.rules.general;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IMappingRulesValidation;
import com.dravera.pas.platfrom.interaspect.mapping.rules.controller.MappingRulesController;

import java.util.List;

/**
 * The Class MappingRulesValidatorExtensionLinker.
 */
public class MappingRulesValidatorExtensionLinker implements IMappingRulesValidation {


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.runtime.xmleng.interfaces.IMappingRulesValidation#validateAgree(java.util.List, java.util.List)
	 */
	public ValidationResult validateAgree(List<IMAbstractVariable> leftVars, List<IMAbstractVariable> rightVars) {
		// Returns null for any input lists, so callers get no ValidationResult to inspect.
		return null;
	}

	public ValidationResult validate(IMAbstractVariable imAbstractVariable1, IMAbstractVariable imAbstractVariable2) {
		// The singleton is looked up on each call rather than kept in a field.
		MappingRulesController mappingRulesValidator = MappingRulesController.getInstance();
		ValidationResult validationResult = mappingRulesValidator.validate(imAbstractVariable1, imAbstractVariable2);
		return validationResult;
	}
}
