package com.dravera.pas.platform.uai.gui.view.commands;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.internal.custom.handlers.ActivateProjectHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.online.util.OnlineActivityUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.gui.view.ChooseDevicesDialog;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * This is the entry point of the online UAI it does the following
 * 
 * - Check if the project needs saving and offer to save it if dirty
 * - Check for online activity and refuse to continue if any is active
 * - Execute a network scan and get a list of devices
 * - Check for discovery problems
 * - If duplicate device names are found, present the user with a list of devices
 * - Run the online job to collect the UAI data for this list of devices
 * - Reactivate the previously active project
 * - Once the data is complete the UAI is opened automatically for the user.
 */
public class UAIOnlineHandler extends AbstractHandler {

	private String _logic;
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(UAIOnlineHandler.class);
		}
		return logger;
	}

	public UAIOnlineHandler() {
	}

	private IPasProject _oldProject;

	public Object execute(ExecutionEvent event) throws ExecutionException {

		// Offer to save all dirty editors before starting
		if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0) {
			boolean answer = MessageDialog.openConfirm(Display.getCurrent()
					.getActiveShell(),
					Messages.UAIOnlineHandler_UAI_Online_Title,
					Messages.UAIOnlineHandler_UAI_Online_Save_All);

			// Declining ends the command before anything is scanned. Agreeing saves all editors
			// first.
			if (answer == false) {
				return null;
			}

			PASSaveAllAction saveaction = PASSaveAllAction
					.getInstance(PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow());
			saveaction.run();
		}

		// get the active shell
		Shell shell = Display.getDefault().getActiveShell();

		try {

			// Work through all the things that the user can do online. Warn if
			// any are active
			List<String> msgs = OnlineActivityUtil.checkForOnlineActivity();

			// Any active online activity blocks the run. Each message is appended to the warning
			// on its own line.
			if (!msgs.isEmpty()) {
				String mm = new String();
				for (String msg : msgs) {
					mm = mm + "\n" + msg;
				}

				MessageDialog.openWarning(shell,
						Messages.UAIOnlineHandler_UAI_Online_Title,
						PASMessages.OnlineActivity_Cannot_Download_Message + mm);

				return null;
			}

			// Save the current active project so that it can be reactivated
			// later
			_oldProject = PlatformLogicPlugin.getProjectManager()
					.getActivePasProject();

			ProgressMonitorDialog progressdialog = new ProgressMonitorDialog(
					shell);
			UAINetworkScanJob networkScan = new UAINetworkScanJob();
			// Both jobs run forked and cancellable in the same dialog. A cancelled scan ends the
			// command without any message.
			progressdialog.run(true, true, networkScan);
			if (networkScan.hasCancelled()) {
				return null;
			}

			if (!networkScan.hasSucceeded()) {
				// inform the user that the network scan failed
				MessageDialog.openInformation(Display.getCurrent()
						.getActiveShell(),
						Messages.UAIOnlineHandler_UAI_Online_Title,
						Messages.UAIOnlineHandler_UAI_Online_Problem_Initialising);
				return null;
			}

			ArrayList<NetworkOnlineDeviceEntry> devices = networkScan
					.getDeviceList();

			if (devices == null || devices.size() == 0) {
				boolean exportAnyway = MessageDialog.openQuestion(
						Display.getCurrent().getActiveShell(),
						Messages.UAIOnlineHandler_UAI_Online_Title,
						Messages.UAIOnlineHandler_UAI_NetworkScan_NoDevices);

				if (getLogger().isTraceEnabled()) {
					getLogger()
							.trace("UAI- Generate Debug Data - Network scan returned no devices");
				}

				// The user may go on with an empty result. devices can then still be null;
				// duplicate checking is skipped for null and the null list is passed to the online
				// job.
				if (!exportAnyway) {
					return null;
				}

			}

			if (devices != null) {
				devices = checkForDuplicates(devices);
				if (devices == null) {
					return null;
				}

			}

			UAIOnlineJob uaiOnlineJob = new UAIOnlineJob(devices);
			progressdialog.run(true, true, uaiOnlineJob);

			if (_oldProject != null) {
				ActivateProjectHandler.activateProjectAction(null, _oldProject);
				// This is cleared so that the finally block does not activate the same project a
				// second time. If the try block returns or throws between saving the project and
				// here, the finally block does the reactivation instead.
				_oldProject = null;
			}

			if (uaiOnlineJob.hasCancelled()) {
				return null;
			}

			if (uaiOnlineJob.hasSucceeded()) {
				// Without a running workbench nothing is opened and null is returned.
				if (PlatformUI.isWorkbenchRunning()) {
					try {
						// The job itself is the editor input.
						PlatformUI
								.getWorkbench()
								.getActiveWorkbenchWindow()
								.getActivePage()
								.openEditor(
										uaiOnlineJob,
										"com.dravera.pas.platform.uai.gui.UAIMultiPage");
						return true;
					} catch (PartInitException e) {
						ExceptionLogger.logException(e);
						getLogger().error(e.getMessage(), e);
						throw new RuntimeException(e);
					}
				}
				return null;
			} else {
				// After a failed job the message is shown, and the job is still opened in the UAI
				// editor afterwards.
				MessageDialog.openInformation(Display.getCurrent()
						.getActiveShell(),
						Messages.UAIOnlineHandler_UAI_Online_Title,
						Messages.UAIOnlineHandler_UAI_Online_Problem_Initialising);
				if (PlatformUI.isWorkbenchRunning()) {
					try {
						PlatformUI
								.getWorkbench()
								.getActiveWorkbenchWindow()
								.getActivePage()
								.openEditor(
										uaiOnlineJob,
										"com.dravera.pas.platform.uai.gui.UAIMultiPage");
					} catch (PartInitException e) {
						ExceptionLogger.logException(e);
						throw new RuntimeException(e);
					}
				} else {
					return null;
				}
			}

		} catch (InvocationTargetException e) {
			String errorMessage = null;
			// When the exception has no message, the cause's message is shown instead. With no
			// cause either, the concatenation puts "null" in the dialog.
			if (e.getMessage() == null) {
				if (e.getCause() != null) {
					errorMessage = e.getCause().getLocalizedMessage();
				}
			} else {
				errorMessage = e.getLocalizedMessage();
			}

			MessageDialog.openInformation(
					Display.getCurrent().getActiveShell(),
					Messages.UAIOnlineHandler_UAI_Online_Title,
					Messages.UAIOnlineHandler_UAI_Online_Problem_Initialising
							+ ":" + "\n" + errorMessage);
			ExceptionLogger.rethrow(e);
			return null;
		} catch (InterruptedException e) {
			String errorMessage = null;

			ExceptionLogger.logException(e);
			getLogger().error("initialise of UAI failed", e);
			if (e.getMessage() == null) {
				if (e.getCause() != null) {
					errorMessage = e.getCause().getLocalizedMessage();
				}
			} else {
				errorMessage = e.getLocalizedMessage();
			}

			MessageDialog.openInformation(
					Display.getCurrent().getActiveShell(),
					Messages.UAIOnlineHandler_UAI_Online_Title,
					Messages.UAIOnlineHandler_UAI_Online_Problem_Initialising
							+ ":" + "\n" + errorMessage);
			return null;
		} finally {
			if (getLogger().isTraceEnabled()) {
				getLogger().trace("UAIOnline - Running the finally");

			}

			if (_oldProject != null) {
				if (getLogger().isTraceEnabled()) {
					getLogger()
							.trace("UAIOnline - Running the finally - Activating _oldProject");

				}
				ActivateProjectHandler.activateProjectAction(null, _oldProject);
			}
		}
		return true;
	}

	/**
	 * Checks for duplicate device names in the list. The user is asked which to
	 * drop if duplicates are found
	 * 
	 * @param devices
	 * @return
	 */
	private ArrayList<NetworkOnlineDeviceEntry> checkForDuplicates(
			ArrayList<NetworkOnlineDeviceEntry> devices) {
		boolean duplicatesFound = false;
		for (int i = 0; i < devices.size(); i++) {
			NetworkOnlineDeviceEntry dev = devices.get(i);
			for (int x = 0; x < devices.size(); x++) {
				NetworkOnlineDeviceEntry devLookup = devices.get(x);
				// Each entry is compared only with the entries before it. The inner loop stops at
				// its own index, so no entry is matched with itself, and each pair is checked
				// once.
				if (x == i) {
					break;
				}
				// Names are compared ignoring case, so "A1" and "a1" count as duplicates.
				if (dev.getDeviceName().equalsIgnoreCase(
						devLookup.getDeviceName())) {
					duplicatesFound = true;
				}
			}

		}

		if (duplicatesFound) {
			ChooseDevicesDialog chooser = new ChooseDevicesDialog(Display
					.getCurrent().getActiveShell(), devices);
			int result = chooser.open();
			// The dialog was cancelled
			if (result == 1) {
				return null;
			}
		}
		return devices;
	}
}
