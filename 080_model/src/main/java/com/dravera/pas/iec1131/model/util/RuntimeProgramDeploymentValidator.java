package com.dravera.pas.iec1131.model.util;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;

/**
 * This class can be used to validate the deployment of an program. Execute
 * {@link #isValid(IDeploymentTarget)} and if it returns <code>false</code>, use
 * {@link #getMessage()} to get a message which is why the valid check was not
 * successful. If {@link #isValid(IDeploymentTarget)} returns <code>true</code> no message is
 * set.
 */
public class RuntimeProgramDeploymentValidator extends CommonDeploymentValidator {

	/**
	 * Creates a new instance of validator.
	 * 
	 * @param program
	 *            the program to be validated
	 */
	public RuntimeProgramDeploymentValidator(RuntimeProgram program) {
		// The referenced program type is validated, not the runtime instance, and without the
		// already-deployed check. A type reference that is not a Program fails the cast.
		super((Program) program.getTypeRef());
	}
}
