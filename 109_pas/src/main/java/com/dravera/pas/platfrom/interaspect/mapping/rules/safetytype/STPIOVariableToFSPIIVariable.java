package com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Safety type rule: mapping a standard output variable and a failsafe input variable is not
 * allowed. The two variables may be given in either order.
 */
public class STPIOVariableToFSPIIVariable implements IValidator {

	/**
	 * @see IValidator#validate(IMAbstractVariable, IMAbstractVariable)
	 */
	public ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2) {
		ValidationResult result = new ValidationResult(true);
		if (isMapping(variable1, variable2) || isMapping(variable2, variable1)) {
			result.setResult(false);
			result.setErrorString(PluginTexts.StandardVariableOutputToFailsafeVariableInput);
		}
		return result;
	}

	/**
	 * True when the first variable is a standard output variable and the second a failsafe input
	 * variable.
	 */
	private static boolean isMapping(IMAbstractVariable first, IMAbstractVariable second) {
		return MappingLogicUtils.isStandardOutput(first) && MappingLogicUtils.isVariable(first)
				&& MappingLogicUtils.isFailsafeInput(second) && MappingLogicUtils.isVariable(second);
	}
}
