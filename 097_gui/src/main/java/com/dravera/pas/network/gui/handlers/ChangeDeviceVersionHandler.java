/*
 * Handles a command on the project tree: when the first selected element is a Device, it opens a
 * modal wizard for changing that device's version, and afterwards resets the tree's selection and
 * focus. execute reads and checks the selection and calls changeDeviceVersion. That call blocks
 * until the wizard closes, so the tree update runs only after the user has finished.
 */
package com.dravera.pas.network.gui.handlers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.network.gui.dialog.ChangeDeviceVersionWizard;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class ChangeDeviceVersionHandler extends AbstractHandler implements
		IHandler {

	/**
	 * Gets the logger.
	 * 
	 * @return the logger
	 */
	private static Logger getLogger() {

		return PlatformCorePlugin.getLogger(ChangeDeviceVersionHandler.class);
	}

	@Override
	public Object execute(final ExecutionEvent event)
			throws ExecutionException {

		TreeSelection selection = null;
		Device device = null;

		// Only a TreeSelection is handled; any other selection type leaves the command doing
		// nothing and returning null.
		if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection) {
			selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);
			getLogger().log(UserActions.USER_ACTION,
					"Changing the properties of " + selection);

			// The EMF class test looks only at the first element, so in a multi-selection the
			// other elements never reach the wizard.
			if (DevicePackage.eINSTANCE.getDevice()
					.isInstance(selection.getFirstElement())) {
				device = (Device) selection.getFirstElement();
				changeDeviceVersion(device);
				// update Tree Viewer
				IPasProject pasProject = PlatformUIPlugin.getProjectManager()
						.getPasProject(device);

				// Clearing to an empty selection first makes the following setSelection a real
				// change, even when the same device is selected again.
				StructuredSelection nullSelection = new StructuredSelection();
				StructuredSelection initialSelection = null;
				// If a project is found for the device, only the device is reselected; otherwise
				// the whole original selection is restored.
				if (pasProject != null) {
					initialSelection = new StructuredSelection(device);
				} else {
					initialSelection = new StructuredSelection(selection.toList());
				}
				ProjectViewManager.getCommonViewer().setSelection(
						nullSelection, true);
				ProjectViewManager.getCommonViewer().setSelection(
						initialSelection, true);
				ProjectViewManager.getCommonViewer().getTree().setFocus();
			}
		}
		return null;
	}

	/**
	 * Opens change device Version wizard.
	 * 
	 * @param device
	 *            the device
	 */
	private void changeDeviceVersion(final Device device) {

		ChangeDeviceVersionWizard wizard = new ChangeDeviceVersionWizard(device);

		// The dialog's parent is the active shell of the workbench display, so the wizard opens
		// over the window the user is working in.
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench()
				.getDisplay().getActiveShell(), wizard);

		dialog.setTitle("Change Device Version");
		dialog.setHelpAvailable(false);

		// create builds the dialog's controls before open shows it.
		dialog.create();
		dialog.open();

	}

}
