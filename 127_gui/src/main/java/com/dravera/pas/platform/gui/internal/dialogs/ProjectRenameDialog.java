package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;

import org.eclipse.osgi.util.NLS;

/**
 * The checks of a project's name that the project dialogs share.
 */
public class ProjectRenameDialog
{
	/**
	 * A project name must follow the IEC 61131 identifier rules and must not be the name of
	 * another project (without regard to case).
	 *
	 * @param projectName the proposed name
	 * @return the error message, or "" if the name may be used
	 */
	public static String verifyProjectName(String projectName)
	{
		String errorMessage = NamingObjectsValidator.isName1131RuleCompliant(projectName);
		if (errorMessage != null)
		{
			return errorMessage;
		}
		if (!NamingObjectsValidator.isNameUnique(projectName, PlatformUIPlugin.getProjectManager().getModelProjectNames()))
		{
			return NLS.bind(PASMessages.Generic_MESSAGE_AlreadyExist, projectName);
		}
		return ""; //$NON-NLS-1$
	}
}
