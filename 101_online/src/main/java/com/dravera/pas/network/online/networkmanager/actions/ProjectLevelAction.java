package com.dravera.pas.network.online.networkmanager.actions;

import com.dravera.pas.network.online.action.ShowDiagnostics;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.dialog.ResultsDialog;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.networkmanager.actions.logic.PLCResult;
import com.dravera.pas.network.online.networkmanager.actions.reset.DeviceActionBase;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanProject;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.fslogin.ProjectSafeDataChecker;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.logic.projectsync.IOnlineStatusManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;

/**
 * Base for actions run on every scanned device that holds the active project. Subclasses supply
 * the work, the log name and the permission check.
 */
public abstract class ProjectLevelAction extends DeviceActionBase {
	private static Logger logger = null;

	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProjectLevelAction.class);
		}

		return logger;
	}

	/**
	 * Steps run in this order: log the user action, check permission, require a loaded project,
	 * then require sync with the runtime. With no project loaded it returns without any message.
	 */
	public void run(IAction action) {
		getLogger().log(UserActions.USER_ACTION, getActionName());

		if (!canUserExecuteAction()) {
			return;
		}

		// Check if we have a project loaded
		if (!NetworkManagerActionChecker.getCurrentProjectName().isEmpty()) {
			// Offline project and runtime project are same? Continue.
			if (IOnlineStatusManager.SingleTon.get().isProjectInSyncWithLocalRuntime()) {
				// Device work runs off the UI thread. The dialog is posted back through asyncExec
				// because SWT widgets need the UI thread.
				Thread t = new Thread() {
					public void run() {
						List<NetworkOnlineDeviceEntry> devices = new ArrayList<NetworkOnlineDeviceEntry>();

						// Get previously scanned devices (project scan)
						for (NetworkOnlineDeviceEntry device : ScanProject.instance().getNetworkDevicesFromLastScan()) {
							// Uses the devices from the last project scan and does not rescan. A
							// device is kept only if its project name equals the current one.
							if (isActiveProjectOnDevice(device)) {
								devices.add(device);
							}
						}
						
						// Execute action on devices
						final List<PLCResult> overallResult = actionToExecute(devices);
	
						// A null result from the subclass means no dialog and no diagnostics.
						if (overallResult != null) {
							Display.getDefault().asyncExec(new Runnable() {
								public void run() {
									// Form results dialog
									ResultsDialog resultsDlg = new ResultsDialog(Display.getDefault().getActiveShell(), overallResult);
									resultsDlg.open();
	
									// Show diagnostics
									ShowDiagnostics.run();
								}
							});
						}
					}
				};
				t.start();
			} else {
				// Do projects match?
				MessageDialog.openWarning(Display.getDefault().getActiveShell(), Messages.projectsDoNotMatch_MSG_DIALOG_TITLE, Messages.projectsDoNotMatch_MESSAGE_TEXT);
			}
		}
	}

	public void selectionChanged(IAction action, ISelection selection) {
		super.selectionChanged(action, selection);

		NetworkManagerActionChecker.setActionEnabledState(action, selection, true);
	}

	public static boolean isActiveProjectOnDevice(NetworkOnlineDeviceEntry device) {
		// Compares by exact string equality of project names.
		return NetworkManagerActionChecker.getProjectOnDevice(device).equals(NetworkManagerActionChecker.getCurrentProjectName());
	}

	/**
	 * This is the method which should be implemented by all concrete actions.
	 */
	public abstract List<PLCResult> actionToExecute(List<NetworkOnlineDeviceEntry> devices);

	/**
	 * Return the action name for logging for this network device action.
	 */
	public abstract String getActionName();

	/**
	 * Template method which must be implemented by all concrete actions. If a
	 * user must not execute an action because one or more preconditions are
	 * not satisfied, this method returns false and the action is not run.
	 * 
	 * @return true if the current user can execute the action.
	 */
	public abstract boolean canUserExecuteAction();

	/**
	 * Checks whether the user has the RESOURCE_COLD_RESTART privilege when the
	 * current project contains safe data.
	 */
	protected boolean checkColdRestartPrivilege() {
		// A project without safe data needs no privilege, and the authentication service is not
		// asked.
		if (ProjectSafeDataChecker.doesProjectContainSafeData()) {
			IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class.getName());
			return authenticationService.evaluateFeatureExpression(pasproject, "RESOURCE_COLD_RESTART", true);
		}
		return true;
	}

	/**
	 * Checks whether the user has the safety related tool privilege when the
	 * current project contains safe data.
	 */
	protected boolean checkToolSafetyRelatedPrivilege() {
		if (ProjectSafeDataChecker.doesProjectContainSafeData()) {
			IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class.getName());
			return authenticationService.evaluateToolPrivilege(pasproject, 1004, true);
		}
		return true;
	}
}
