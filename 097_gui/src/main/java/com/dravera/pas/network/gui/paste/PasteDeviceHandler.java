/*
 * Runs the paste command for a device: a device-level paste handler rebuilds the device from the
 * copied data, and the device is then added to the network of the current project. A missing
 * device cancels the command with a logged error. A failed network paste is logged and thrown. On
 * success the pasted device is the command result.
 */
package com.dravera.pas.network.gui.paste;

import com.dravera.pas.device.gui.cnf.DevicePasteHandler;
import com.dravera.pas.network.logic.providers.PasteDevice;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;

public class PasteDeviceHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// Organizer: Paste the Device into Project
		DevicePasteHandler pasteDeviceHandler = new DevicePasteHandler();
		// A null result is treated below as copied data that names no device.
		IPasDevice pasDevice = pasteDeviceHandler.executePasteEvent(event);

		if (pasDevice == null) {
			PlatformCorePlugin.getLogger(PasteDeviceHandler.class)
					.error("Could not determine device from copied information."); //$NON-NLS-1$
			// Cancel status is returned rather than thrown, so this case only leaves an error in
			// the log.
			return Status.CANCEL_STATUS;
		}

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
		PasteDevice pasteDevice = new PasteDevice();
		// False means the device did not go into the network; the exception below is logged first
		// and then thrown, so the command framework sees the failure as well.
		boolean isPaste = pasteDevice.pasteDeviceToNetwork(pasProject, pasDevice);

		if (!isPaste) {
			ExecutionException executionException = new ExecutionException("Failure to Paste into the Network"); //$NON-NLS-1$
			ExceptionLogger.logException(executionException);
			throw executionException;
		}

		return pasDevice;

	}

}
