package com.dravera.pas.iec1131.model.util;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;

/**
 * This interface provide an extension point for additional deployment
 * validation.
 */
public interface IDeploymentValidator {

	/**
	 * Extension id of this extension point. Validator extensions must provide
	 * this as extension target.
	 */
	public static final String DEPLOYMENT_VALIDATOR_EXTENSION = "com.dravera.pas.iec1131.model.util.DeploymentValidator";

	/**
	 * This method will be called during validation of deployment. It should
	 * return <code>true</code> it this specific program could be deployed on
	 * the given device.
	 * 
	 * @param program
	 *            The program to validate.
	 * 
	 * @param target
	 *            The target of deployment.
	 * 
	 * @return <code>true</code> if this instance can be deployed on the given
	 *         target, otherwise <code>false</code>.
	 */
	public boolean isValid(Program program, IDeploymentTarget target);

	/**
	 * This method will be called if the validation return <code>false</code> to
	 * give a more detail description of the reason.
	 *
	 * @return The description for the invalid state. Should be never null.
	 */
	public String getMessage();

}
