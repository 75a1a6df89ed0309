/*
 * Handles the create-device command: it takes the first element of a tree selection and, if it is
 * an EMF object, looks up the project that owns it and opens a non-resizable new-device wizard for
 * that project. The user action is logged on every call, even when the selection cannot be used.
 * Other selection types, and first elements that are not EMF objects, end the command with no
 * dialog.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.network.gui.dialog.NewDeviceWizard;
import com.dravera.pas.network.gui.dialog.WizardDialogNonResizable;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class CreateDeviceHandler extends AbstractHandler implements IHandler {

	/**
	 * Gets the logger.
	 * 
	 * @return the logger
	 */
	private static Logger getLogger() {

		return PlatformCorePlugin.getLogger(CreateDeviceHandler.class);
	}

	@Override
	public Object execute(final ExecutionEvent event)
			throws ExecutionException {

		// start logging
		getLogger().log(UserActions.USER_ACTION, "Creating a new Device");

		TreeSelection structuredSelection = null;
		if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection) {
			structuredSelection = (TreeSelection) HandlerUtil
					.getCurrentSelection(event);

			// Only the first element decides the project; the rest of a multi-selection is
			// ignored.
			if (structuredSelection.getFirstElement() instanceof EObject) {

				getLogger().trace("Launch new device widget - start");

				EObject selectedElement = (EObject) structuredSelection
						.getFirstElement();
				// Resolving the owning project lets a node inside a project, not only the project
				// itself, start device creation.
				IPasProject pasProject = PlatformLogicPlugin
						.getProjectManager().getPasProject(selectedElement);

				// Opens the dialog; the finish trace below is logged after this call returns.
				createNewDevice(pasProject);

				getLogger().trace("Launch new device widget - finish");
			}
		}
		return null;
	}

	/**
	 * Creates the new device.
	 * 
	 * @param pasProject
	 *            the pas project
	 */
	private void createNewDevice(final IPasProject pasProject) {

		NewDeviceWizard newDevice = new NewDeviceWizard(pasProject);
		WizardDialogNonResizable dialog = new WizardDialogNonResizable(
				PlatformUI.getWorkbench().getDisplay().getActiveShell(),
				newDevice);

		// The title comes from the Messages class of the device plugin, not from this plugin's own
		// Messages class.
		dialog.setTitle(Messages.CreateDeviceHandler_Create_Device_TITLE);
		dialog.setHelpAvailable(false);

		dialog.create();
		dialog.open();

	}

}
