/*
 * Handles the menu command that writes a device project key. selectionChanged records the selected
 * device entries and may disable the command, and run later sorts them by whether their order
 * number and release cycle support a device key. When every device supports it, the key dialog
 * opens for all of them. When none does, only an error listing them is shown. For a mix, the
 * unsupported ones are listed and the dialog opens for the supported ones only if the user
 * confirms.
 */
package com.dravera.pas.network.online.networkmanager.bind2pool;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.runtimeinterface.DeviceKeyUtil;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;

/**
 * Action is called by the NetworkManager to write the device project key to device or devices in the network.
 *
 */
public class WriteDeviceKeyAction implements IActionDelegate {

	/**
	 * Set by selectionChanged and read by run, so a selection must arrive before the action runs.
	 */
	private List<NetworkOnlineDeviceEntry> _selectedDevices;

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(WriteDeviceKeyAction.class);
		}

		return logger;
	}

	@Override
	public void run(IAction action) {
		getLogger().log(UserActions.USER_ACTION, "User selected Write device key to device.");

		// Names of unsupported devices are kept only for the error lists, while supported entries
		// are kept whole for the dialog.
		ArrayList<String> incompatibleDevices = new ArrayList<String>(); 
		ArrayList<NetworkOnlineDeviceEntry> compatibleDevices = new ArrayList<>();

		for (NetworkOnlineDeviceEntry device : _selectedDevices) {
			if (!DeviceKeyUtil.isDeviceKeySupported(device.getDeviceOrderNumber(), device.getReleaseCycleNumber()))
			{
				incompatibleDevices.add(device.getDeviceName());
			} else {
				compatibleDevices.add(device);
			}
		}

		// With no incompatible devices, the full selection holds the same entries as
		// compatibleDevices, so passing either gives the dialog the same devices.
		if(incompatibleDevices.isEmpty()) {
			WriteDeviceKeyDialog writeDeviceKeyDialog = new WriteDeviceKeyDialog(Display.getDefault().getActiveShell(), _selectedDevices);
			writeDeviceKeyDialog.open();
		} else if(compatibleDevices.isEmpty()) {
			MultiStatus ms = WriteDeviceKeyMessageUtil.createMultiStatus(incompatibleDevices, 
					IStatus.ERROR, 
					Messages.writeDeviceKey_MSG_ALL_INVALID_FIRMWARE + System.lineSeparator() + 
					Messages.writeDeviceKey_MSG_LIST_SUSPECT_DEVICES + System.lineSeparator());
			ErrorDialog.openError(Display.getDefault().getActiveShell(),
					Messages.writeDeviceKey_MSG_SHELL_TITLE,
					Messages.writeDeviceKey_MSG_FAIL_ALL,
					ms);
		} else {
			MultiStatus ms = WriteDeviceKeyMessageUtil.createMultiStatus(incompatibleDevices, 
					IStatus.INFO, 
					Messages.writeDeviceKey_MSG_SOME_INVALID_FIRMWARE +  System.lineSeparator() + 
					Messages.writeDeviceKey_MSG_LIST_SUSPECT_DEVICES + System.lineSeparator() +
				 	Messages.writeDeviceKey_MSG_OK_TO_CONTINUE);
			int returnCode = ErrorDialog.openError(Display.getDefault().getActiveShell(),
									   Messages.writeDeviceKey_MSG_SHELL_TITLE,
									   Messages.writeDeviceKey_MSG_FAIL_SOME,
									   ms);
			// 0 is Window.OK, meaning the user accepted continuing with the supported devices
			// only.
			if (returnCode == 0) {
				WriteDeviceKeyDialog writeDeviceKeyDialog = new WriteDeviceKeyDialog(Display.getDefault().getActiveShell(), compatibleDevices);
				writeDeviceKeyDialog.open();
			}
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		StructuredSelection structuredSelection = (StructuredSelection)selection;

		if (structuredSelection != null) {
			// The cast relies on the framework handing over a StructuredSelection whose elements
			// are NetworkOnlineDeviceEntry objects.
			_selectedDevices = structuredSelection.toList();

			// If the updating of the firmware is in process
			// or if the NetworkManager must not to communicate with the selected devices,
			// disable the menu item
			if (NetworkManagerActionChecker.isUpdateFirmwareInProgress()
			|| !NetworkManagerActionChecker.isCommunicationAllowed(structuredSelection)) {
				// The new selection is already stored above even when the command is disabled
				// here.
				action.setEnabled(false);
				return;
			}
		}
	}
}
