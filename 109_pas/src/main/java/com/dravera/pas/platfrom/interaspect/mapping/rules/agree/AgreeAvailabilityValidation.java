package com.dravera.pas.platfrom.interaspect.mapping.rules.agree;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.mapping.rules.IMultipleValidator;
import com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.List;

/**
 * Validates that the target side objects is available for mapping.
 * 
 */
public class AgreeAvailabilityValidation implements IMultipleValidator {

	/**
	 * @see IValidator.
	 */
	@Override
	public ValidationResult validate(final IMAbstractVariable inputVariable,
			final IMAbstractVariable outputVariable) {

		// The pairwise form always passes. The already-mapped check runs only in the list form.
		ValidationResult toRet = new ValidationResult(true);
		return toRet;
	}

	/**
	 * @see IValidator.
	 */
	@Override
	public ValidationResult validate(List<IMAbstractVariable> inputVariables,
			List<IMAbstractVariable> outputVariables) {
		ValidationResult toRet = new ValidationResult(true);
		// only if two inputs and one output are selected
		if (inputVariables.size() == 2) {
			if (outputVariables.size() == 1) {
				IMAbstractVariable stopInput = outputVariables.get(0);
				// Only a safe output with aspect ID 3 is checked for existing connections.
				// Anything else passes here because AgreeBasicValidation rejects that shape.
				if (!(stopInput.isOutput()) || (stopInput.getAspectID() != 3)
						|| (stopInput.getSafetytype() != Safetytype.SAFE)) {
					return toRet;
				}
				// Test if already mapped
				else {
					if (isIMVariableMapped(stopInput)) {
						toRet.setResult(false);
						toRet.setErrorString(PluginTexts.OutputPointAlreadyMappedError);
					}
				}
			}
		}

		return toRet;
	}

	/**
	 * Determines whether the variable is already mapped.
	 * 
	 * @param inputVariable
	 *            input IMAbstractVariable
	 * @return true is active connection exists for variable else false.
	 */
	public static boolean isIMVariableMapped(IMAbstractVariable inputVariable) {
		IAMServicesController servicesController = IAMServicesControllerImpl
				.getInstance(inputVariable);
		List<IACConnection> con = servicesController.getConnections(inputVariable);
		// use active connections to check for uniqueness
		con = IAMServicesControllerHelper.filterConnections(con);
		// Even one remaining active connection counts as mapped.
		if (!con.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}
}
