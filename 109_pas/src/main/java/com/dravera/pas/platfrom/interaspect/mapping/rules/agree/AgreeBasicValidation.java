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
 * This rule validates that the selected left side and right side form a valid
 * agree scenario: a standard and a safe input on the left side and a safe
 * module bus output on the right side.
 * 
 * 
 */
public class AgreeBasicValidation implements IMultipleValidator {

	/**
	 * @see IValidator.
	 */
	@Override
	public ValidationResult validate(final IMAbstractVariable inputVariable,
			final IMAbstractVariable outputVariable) {
		return null;
	}

	/**
	 * @see IValidator.
	 */
	@Override
	public ValidationResult validate(List<IMAbstractVariable> inputVariables,
			List<IMAbstractVariable> outputVariables) {
		// true marks a failure. Every branch that does not match the agree shape sets it.
		boolean result = false;

		if (inputVariables.size() == 2) {
			if (outputVariables.size() == 1) {
				// Position matters: element 0 must be STANDARD and element 1 SAFE. The same pair
				// in reverse order fails.
				IMAbstractVariable stopInput = inputVariables.get(0);
				IMAbstractVariable stopLight = inputVariables.get(1);
				IMAbstractVariable esdOutput = outputVariables.get(0);
				// The output must be a safe output with aspect ID 3, the value isModuleBus tests.
				// A failure in any one of these conditions fails the whole selection.
				if (!(stopInput.getSafetytype() == Safetytype.STANDARD) || !(stopLight.getSafetytype() == Safetytype.SAFE)
						|| !(esdOutput.getSafetytype() == Safetytype.SAFE)
						|| !(esdOutput.getAspectID() == 3) || !(esdOutput.isOutput())){
					result = true;
				}
			}
			else{
				// A wrong count, for example two outputs, gets the same message as a wrong safety
				// type, so the message cannot tell the two cases apart.
				result = true;
			}
		}
		else{
			result = true;
		}
		
		
		
		// Built after the decision so that every failure path sets the same single error string.
		ValidationResult toRet = new ValidationResult(true);

		if (result) {
			toRet.setResult(false);
			toRet
					.setErrorString(PluginTexts.AgreeBasicValidation_BasicValidationMessage);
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
		if (!con.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}
}
