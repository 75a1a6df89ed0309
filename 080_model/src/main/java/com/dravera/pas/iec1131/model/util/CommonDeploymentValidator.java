package com.dravera.pas.iec1131.model.util;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * This class can be used to validate the deployment of an program. Execute
 * {@link #isValid(IDeploymentTarget)} and if it returns <code>false</code>, use
 * {@link #getMessage()} to get a message which is why the valid check was not
 * successful. If {@link #isValid(IDeploymentTarget)} returns <code>true</code> no message is
 * set.
 */
public class CommonDeploymentValidator {

	// extension point of deployment validator
	private static List<IDeploymentValidator> deploymentValidators = new ExtensionHelper(
			IDeploymentValidator.DEPLOYMENT_VALIDATOR_EXTENSION).getList();

	/** the stored message or empty string */
	protected String message = "";

	/** The {@link Program} to be validated. */
	protected Program program;

	/**
	 * Creates a new instance of validator.
	 * 
	 * @param program
	 *            the program to be validated
	 */
	public CommonDeploymentValidator(Program program) {
		this.program = program;
	}

	/**
	 * Gets the message why the deployment of an program is not valid.
	 * 
	 * @return the message
	 */
	public String getMessage() {
		return message;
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
	public boolean isValid(IDeploymentTarget target) {
		// is another program not saved
		if (PlatformUI.isWorkbenchRunning()) {
			// Any unsaved editor in the active page blocks deployment, not only one showing this
			// program. Without a running workbench, such as a headless run, this check is skipped.
			IWorkbenchWindow activeWorkbenchWindowProgram = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (null != activeWorkbenchWindowProgram) {
				if (null != activeWorkbenchWindowProgram.getActivePage()) {
					IEditorPart[] dirtyEditorsProgram = activeWorkbenchWindowProgram.getActivePage().getDirtyEditors();
					if (dirtyEditorsProgram.length > 0) {
						message = ResourceMessages.MSG_SAVE_ALL_BEFORE_DEPLOYING;
						return false;
					}
				}
			}
		}

		// is not a program
		if (!this.program.getType().equals(ProgramType.PROGRAM_LITERAL)) {
			// Only the PROGRAM type passes. Every other POU type is refused here, before any
			// target check.
			message = ResourceMessages.MSG_ONLY_PROGRAM_DEPLOY;
			return false;
		}

		// only on single cpu platform
		if (isRestrictedTarget(target)) {
			// The target is refused when the DDF service reports it as multi.
			message = ResourceMessages.MSG_RESTRICTED_TARGET;
			return false;
		}

		// validate per extension
		if (deploymentValidators != null) {
			// Extension validators are loaded once per class and shared by all instances. They run
			// in list order, and the first one that fails supplies the message, so later ones are
			// not called.
			for (IDeploymentValidator validator : deploymentValidators) {
				if (!validator.isValid(program, target)) {
					message = validator.getMessage();
					return false;
				}
			}
		}

		// On success, message is left untouched. It is empty on a fresh instance but keeps the
		// text of an earlier failed call.
		return true;
	}

	/**
	 * This method checks if the current device is restricted for deployment.
	 * 
	 * @param target
	 *            the target to be checked
	 * @return <code>true</code> if the device is restricted.
	 */
	private static boolean isRestrictedTarget(IDeploymentTarget target) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// This throws if no DDF service is registered, rather than treating the target as
		// unrestricted.
		Assert.isNotNull(ddfService);
		return ddfService.isMulti(target.getTargetKey());
	}

}
