package com.dravera.pas.iec1131.model.util;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;

/**
 * This class can be used to validate the deployment of an program. Execute
 * {@link #isValid(IDeploymentTarget)} and if it returns <code>false</code>, use
 * {@link #getMessage()} to get a message which is why the valid check was not
 * successful. If {@link #isValid(IDeploymentTarget)} returns <code>true</code> no message is
 * set.
 */
public class ProgramDeploymentValidator extends CommonDeploymentValidator {


	/**
	 * Creates a new instance of validator.
	 * 
	 * @param program
	 *            the program to be validated
	 */
	public ProgramDeploymentValidator(Program program) {
		super(program);
	}

	/**
	 * Returns <code>true</code> if this specific program can be deployed on the
	 * given device, otherwise <code>false</code>.
	 * 
	 * @param target
	 *            The deployment given target.
	 * @return <code>true</code> if this specific program can be deployed on the
	 *         given device, otherwise <code>false</code>.
	 */
	@Override
	public boolean isValid(IDeploymentTarget target) {
		// program is already deployed
		if (isDeployed(this.program)) {
			// This check runs before the base checks, so a deployed program reports this even with
			// unsaved editors. The text is prefixed with the program name and " : ".
			message = this.program.getName() + " : " + ResourceMessages.MSG_ALREADY_DEPLOYED;
			return false;
		}

		return super.isValid(target);
	}

	/**
	 * Checks if the given {@link Program} is already deployed on a target.
	 * 
	 * @param program
	 *            The program to check.
	 * @return <code>true</code> if the given program is already deployed.
	 */
	private static boolean isDeployed(Program program) {
		// A null list and an empty list both mean not deployed.
		if (program.getRuntimePrograms() != null && !program.getRuntimePrograms().isEmpty()) {
			return true;
		}
		return false;
	}
}
