/*
 * Keeps license state and the status bar in step with the project lifecycle callbacks. Opening,
 * activating and creating a project call LicenseManager.getInstance with the project before
 * refreshing the status bar widgets. Activating, opening and loading a project also reload the
 * transfer log. Closing a project and post-activation only refresh the bar. Pre-delete and
 * inactive finalisation do nothing.
 */
package com.dravera.pas.platform.license.logic.notifiers;

import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.PASunitsTransferLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.onlinemonitor.IStatusBarUpdater;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import org.eclipse.ui.PlatformUI;

public class LicenseProjectNotifier implements IProjectNotifier {
	public void activateProjectInitialisation(IPasProject project) {
		// The returned manager is not kept; only the call for this project matters here.
		LicenseManager.getInstance(project);
		updateBarWidget();
		PASunitsTransferLogger.instance().reloadTransferLog();
	}

	public void closeProjectFinalisation(IPasProject project) {
		updateBarWidget();
	}

	public void inactiveProjectFinalisation(IPasProject project) {
	}

	public void loadPasProjectInitialisation(IPasProject project) {
		updateBarWidget();
		PASunitsTransferLogger.instance().reloadTransferLog();
	}

	public void newProjectInitialisation(IPasProject project) {
		LicenseManager.getInstance(project);
		updateBarWidget();
	}

	public void openProjectInitialisation(IPasProject project) {
		LicenseManager.getInstance(project);
		updateBarWidget();	
		PASunitsTransferLogger.instance().reloadTransferLog();	
	}

	public void prePasProjectDelete(IPasProject pasProject) {	
	}

	public void postPasProjectActivate(IPasProject pasProject) {
	    updateBarWidget();
	}

	/**
	 * Returns at once when no workbench is running, so the status bar is touched only when a UI
	 * exists. A null updater from the project manager is skipped as well.
	 */
	private void updateBarWidget() {
	    if  (PlatformUI.isWorkbenchRunning() == false)
	        return;
	
	    IProjectManager myProjectManager = PlatformLogicPlugin.getProjectManager();
	    IStatusBarUpdater myUpdater = myProjectManager.getStatusBarUpdater();
	    if (myUpdater != null)
	        myUpdater.updateContributingStatusBarWidgets();
	}
}
