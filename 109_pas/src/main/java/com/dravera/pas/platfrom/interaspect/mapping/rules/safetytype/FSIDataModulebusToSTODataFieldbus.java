package com.dravera.pas.platfrom.interaspect.mapping.rules.safetytype;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.rules.IValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.MappingLogicUtils;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;

/**
 * Safety type rule: mapping a failsafe input point on the module bus and standard output data of a
 * field bus is allowed, with a warning. The two variables may be given in either order.
 */
public class FSIDataModulebusToSTODataFieldbus implements IValidator {

	/**
	 * @see IValidator#validate(IMAbstractVariable, IMAbstractVariable)
	 */
	public ValidationResult validate(IMAbstractVariable variable1, IMAbstractVariable variable2) {
		ValidationResult result = new ValidationResult(true);
		if (isMapping(variable1, variable2) || isMapping(variable2, variable1)) {
			result.setWarningString(PluginTexts.FSIDataModulebusToSTODataFieldbus_Warning);
		}
		return result;
	}

	/**
	 * True when the first variable is a failsafe input point on the module bus and the second
	 * standard output data of a field bus.
	 */
	private static boolean isMapping(IMAbstractVariable first, IMAbstractVariable second) {
		return MappingLogicUtils.isFailsafeInput(first) && MappingLogicUtils.isModuleBus(first)
				&& MappingLogicUtils.isStandardOutput(second) && MappingLogicUtils.isFieldBus(second);
	}
}
