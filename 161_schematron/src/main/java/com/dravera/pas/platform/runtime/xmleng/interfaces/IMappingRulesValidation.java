package com.dravera.pas.platform.runtime.xmleng.interfaces;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.List;

/**
 * Contributed to the extension point com.dravera.pas.platform.runtime.xmleng.validateMappingRules
 * (attribute validateMappingRulesNotifierClass): validates a mapping before it is made.
 */
public interface IMappingRulesValidation {

	/** Validates the mapping of two variables. */
	ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2);

	/** Validates an agree mapping of the left side variables to the right side variables. */
	ValidationResult validateAgree(List<IMAbstractVariable> leftVars, List<IMAbstractVariable> rightVars);
}
