/*
 * Base for project-reset actions on online devices. selectionChanged enables the action only when
 * no network scan is active, exactly one device is selected, and that device runs the active
 * project; it also stores the device's project name. run first requires tool privilege 1004 when
 * the project contains safe data. If the project is in sync with the local runtime, it starts a
 * thread that gathers every device from the last scan running the current project and passes them
 * to the subclass's actionToExecute. Otherwise it shows a warning.
 */
package com.dravera.pas.network.online.networkmanager.actions;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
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
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;

public abstract class GenericProjectResetClass implements IActionDelegate {

    /**
     * The whole selection as a list through an unchecked cast; only the single-element case
     * reaches the loop that reads it.
     */
    private List<NetworkOnlineDeviceEntry> _selectedDevices;
    /**
     * Project name of the last device checked in selectionChanged; it may be set even when that
     * check ends up disabling the action.
     */
    private String _projectOnDevice;
    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null) logger = PlatformCorePlugin.getLogger(GenericProjectResetClass.class);
        return logger;
    }

    @Override
    public void run(IAction action) {
        getLogger().log(UserActions.USER_ACTION, "Reset Project Action");
        final List<NetworkOnlineDeviceEntry> runDevices = new ArrayList<NetworkOnlineDeviceEntry>();
        final String projectOnDevice = _projectOnDevice;

        if (ProjectSafeDataChecker.doesProjectContainSafeData()) {
            boolean success = false;
            IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
            IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                    .getPASService(IAuthenticationService.class.getName());
            // When the authentication service does not grant privilege 1004 for the active
            // project, run returns before any scan or device work.
            success = authenticationService.evaluateToolPrivilege(pasproject, 1004, true);
            if (!success) return;
        }

        // With no active project, run does nothing and shows no message.
        if (PlatformLogicPlugin.getProjectManager().getActiveProject() != null) {
            final IPasProject currentProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
            if (IOnlineStatusManager.SingleTon.get().isProjectInSyncWithLocalRuntime()) {
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        final List<NetworkOnlineDeviceEntry> allOnlineDevices = ScanProject.instance().getNetworkDevicesFromLastScan();

                        StringBuilder strBuff = new StringBuilder();

                        for (NetworkOnlineDeviceEntry currDevice : allOnlineDevices) {
                            // Devices match by exact project name. Example: with three scanned
                            // devices, two of them on project "A" and "A" current, runDevices gets
                            // two entries and the text "dev1 \ndev2 \n".
                            if (currDevice.getProjectInformation().getProjectName().equals(currentProject.getName())) {
                                runDevices.add(currDevice);
                                strBuff.append(currDevice.getDeviceName() + " " + "\n");
                            }
                        }

                        final String listOfAffectedDevices = strBuff.toString();

                        // projectOnDevice is the value left by the last selectionChanged when the
                        // action started; it is not read again here.
                        actionToExecute(listOfAffectedDevices, runDevices, projectOnDevice);
                    }
                };

                t.start();
            } else {
                MessageDialog.openWarning(Display.getDefault().getActiveShell(),
                        Messages.projectsDoNotMatch_MSG_DIALOG_TITLE, Messages.projectsDoNotMatch_MESSAGE_TEXT);
            }

        }
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
        // The static scan flag disables the action while a network scan runs, whatever the
        // selection.
        if (ScanNetworkAction.NETSCAN_MODE_ACTIVE) {
            action.setEnabled(false);
        } else if (selection instanceof IStructuredSelection) {
            IStructuredSelection structuredSelection = (IStructuredSelection) selection;
            this._selectedDevices = structuredSelection.toList();

            // Disables the action for empty and multi-element selections alike.
            if (!(NetworkManagerActionChecker.singleElementSelected((StructuredSelection) structuredSelection))) {
                action.setEnabled(false);
                return;
            }

            String currentProjectName = null;
            if (PlatformLogicPlugin.getProjectManager().getActivePasProject() != null) {
                currentProjectName = PlatformLogicPlugin.getProjectManager().getActivePasProject().getModel().getName();
            } else {
                // With no active project the name is empty, so any device name fails the equality
                // test below and the action is disabled.
                currentProjectName = "";
            }

            for (NetworkOnlineDeviceEntry currDevice : _selectedDevices) {
                _projectOnDevice = currDevice.getProjectInformation().getProjectName();

                // Example: active project "Line1" and device project "Line1" leaves the action
                // enabled; "NO_PROJECT_ACTIVE", an empty name or "Line2" disables it.
                if (_projectOnDevice.equals("NO_PROJECT_ACTIVE") || (_projectOnDevice.length() == 0)
                        || !_projectOnDevice.equals(currentProjectName)) {
                    action.setEnabled(false);
                    return;
                }
            }
            action.setEnabled(true);
        }
    }

    /**
     * Called on the background thread started by run, not on the UI thread, so implementations
     * must move any SWT work onto the display thread.
     */
    public abstract void actionToExecute(String affectedDevicesText, List<NetworkOnlineDeviceEntry> projectOnlineDevices, String projectOnDevice);
}
