/*
 * Runs a chain of checks before opening the download dialog for the active project. It first
 * applies pending property edits and offers a save and build when one is needed. It then stops
 * without downloading if the build still fails or another online activity is running. It also
 * stops if the project holds safe data and the DOWNLOAD_PROJECT feature is denied, if either
 * ProjectSyncUtil check fails, or if the user declines the confirmation shown when no built-with
 * version is recorded. Every path returns null.
 */
package com.dravera.pas.network.online.download;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.BuildProjectHandler;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.fslogin.ProjectSafeDataChecker;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DownloadProjectHandler extends AbstractHandler {

	/**
	 * Null until getLogger first runs, so read the logger through getLogger rather than this
	 * field.
	 */
	private static Logger logger = null;
	
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DownloadProjectHandler.class);
		}
		return logger;
	}

	/**
	 * The constructor.
	 */
	public DownloadProjectHandler() {
	}

	/**
	 * the command has been executed, so extract the needed information
	 * from the application context.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {

		IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		
		// apply a pending property sheet change to the project
		EditorLinkUtil.handlePendingPropertySheetChange();

		// Logged before any check can abort, so the attempt is recorded even when no download
		// follows.
		getLogger().log(UserActions.USER_ACTION, "Starting download");
		
		Shell shell = Display.getDefault().getActiveShell();
		boolean isBuildRequired = true;
		isBuildRequired = activeProject.isBuildRequired();
		// A build is offered when the project needs one or any editor in the active page has
		// unsaved changes; if the user cancels that prompt, the command ends.
		if (isBuildRequired || PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0) {
			BuildProjectHandler buildProjectHandler = new BuildProjectHandler();
			if (!buildProjectHandler.promptUserToSaveAndBuild()) {
				return null;
			}
		}

		// Asked again because the prompt may have run a build; if a build is still required, it
		// failed or did not run, so the user is told and nothing is downloaded.
		isBuildRequired = activeProject.isBuildRequired();
		if (isBuildRequired) {
			MessageDialog.openInformation(shell, Messages.build_failed_dialog_title,
					Messages.build_failed_dialog_message);
			return null;
		}
		
		// check if download operation possible
		boolean booleanOnlineActivityInProgress = OnlineOpenEditorActivityUtil.isOnlineActivityInProgressOtherThanDiagLEDWatch(
				PASMessages.OnlineActivity_Cannot_Download_Message);
		if (booleanOnlineActivityInProgress) {
			return null;
		}

		// security related - check if project contains safe data
		boolean success;
		// Only projects containing safe data must pass the authentication check; other projects
		// skip it.
		if (ProjectSafeDataChecker.doesProjectContainSafeData()) {
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class.getName());
			success = authenticationService.evaluateFeatureExpression(activeProject, "DOWNLOAD_PROJECT", true);
			if (!success) {
				return null;
			}
		}

		// check that runtime is bound to the right address
		if (!ProjectSyncUtil.isRuntimeBoundToRightAddress()) {
			return null;
		}
		
		// ask before overwriting the local OPC configuration
		if(!ProjectSyncUtil.okToOverWriteOpcConfig()){
			return null;
		}
		
		boolean isOkToContinue = true;
		String versionDownloadedFrom = activeProject.getInternalProperty(IPasProject.Prop.PAS_VERSION_BUILT_WITH);
		// Only a missing built-with version triggers the confirmation; any recorded value goes
		// straight to the dialog.
		if (versionDownloadedFrom == null) {
			// no build version recorded - ask the user to confirm
			isOkToContinue = MessageDialog.openConfirm(shell,
					PASMessages.OnlineActivity_TITLE, Messages.download_local_only_warning_message);

		}

		if(isOkToContinue){
			DownloadDialog dlg = new DownloadDialog(shell, activeProject);
			dlg.open();
		}
		
		// command returns a null to the application context
		return null;
	}

	/**
	 * @see IHandler#isEnabled
	 */
	public boolean isEnabled() {
		// Always enabled, because every precondition is checked inside execute instead.
		return true;
	}
	
}
