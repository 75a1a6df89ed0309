package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;

import java.io.File;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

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

	/**
	 * A new project's folder must not exist yet; if it does, an error dialog says so.
	 *
	 * @param projectPath the project's directory plus its name
	 * @param title the error dialog's title
	 * @param message the error message; {0} is the project path
	 * @return true if the project may be created there
	 */
	public static boolean validateProjectNameAndDir(String projectPath, String title, String message)
	{
		if (new File(projectPath).exists())
		{
			MessageDialog.openError(Display.getDefault().getActiveShell(), title, NLS.bind(message, projectPath));
			return false;
		}
		return true;
	}
}
