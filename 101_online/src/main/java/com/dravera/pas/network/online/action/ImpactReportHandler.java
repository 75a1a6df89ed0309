/*
 * Handles the menu command that compares the online and offline project by opening
 * ImpactReportDialog. Before the dialog opens, it runs a fixed chain of gates: unsaved changes may
 * be saved, a required build is offered, other online activity blocks the compare, and the local
 * runtime must be synced. The first gate that fails ends the command with nothing opened. The
 * handler returns null on every path, since the command produces no result.
 */
package com.dravera.pas.network.online.action;

import com.dravera.pas.network.online.impact.report.ImpactReportDialog;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.BuildProjectHandler;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.swt.widgets.Display;

/**
 * This class compares the Online and Offline project.
 * 
 */
public class ImpactReportHandler extends AbstractHandler implements IHandler {

	private static Logger getLogger() {

		return PlatformCorePlugin.getLogger(ImpactReportHandler.class);
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		getLogger().log(UserActions.USER_ACTION,
				"Compare online and offline project menu is clicked");
		// The active project is read before the prompts but is used only for the build check.
		IPasProject activeProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();

		// Prompts the save changes window and take the user to save the changes
		// using Intermediate Code Model view
		if (EditorLinkUtil
				.continueWithOptionToSaveChangesUsingICM(
						PASMessages.RuntimeFilesSaveChangesDialog_TITLE,
						PASMessages.RuntimeFilesSaveChangesDialog_LABEL_UnsavedChanges) == false) {
			getLogger()
					.log(UserActions.USER_ACTION,
							"Compare online and offline, user opted not to build and continue");
			return null;
		}

		// if project needs to be build, prompt user and build
		if (activeProject.isBuildRequired()) {
			BuildProjectHandler buildProjectHandler = new BuildProjectHandler();
			// Offered only when the project reports that a build is required; a false answer from
			// the prompt ends the command.
			if (buildProjectHandler.promptUserToSaveAndBuild() == false) {
				getLogger()
						.log(UserActions.USER_ACTION,
								"Compare online and offline, user opted not to build and continue");
				return null;
			}

		}
		// Diagnostic LED watches do not block the compare, but any other online activity does. The
		// message argument is the one specific to this compare.
		if (OnlineOpenEditorActivityUtil
				.isOnlineActivityInProgressOtherThanDiagLEDWatch(PASMessages.OnlineActivity_Cannot_OnlineCompare_Message)) {
			return null;
		}

		// check if local Runtime is in sync
		if (!ProjectSyncUtil.syncLocalRuntimeIfNecessary()) {
			// A false sync result ends the command before the dialog is created.
			return null;

		}
		// Display.getCurrent() returns null off the UI thread, so this line expects execute to run
		// on the UI thread.
		new ImpactReportDialog(Display.getCurrent().getActiveShell()).open();

		return null;

	}
}
