/*
 * Handles the command that lets the user assign an IP address to a device picked in the project
 * tree: when the first selected element is a Device, it logs the action, opens the address dialog
 * for it, then resets the project viewer's selection so the views showing that device update. Any
 * other selection does nothing.
 */
package com.dravera.pas.device.gui.internal.ui.command;

import com.dravera.pas.device.gui.dialog.AssignDeviceIPAddressDialog;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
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
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler to trigger the 'Assign IP Address' action
 *
 */
@SuppressWarnings("restriction")
public class AssignIPAddressHandler extends AbstractHandler implements IHandler {
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(AssignIPAddressHandler.class);
	}
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		TreeSelection sel= null;
		Device deviceContainer= null;
		// Only tree selections are handled; any other selection type falls through and the command
		// does nothing.
		if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection) {
			/* determine the selection*/
			sel= (TreeSelection)HandlerUtil.getCurrentSelection(event);
			getLogger().log(UserActions.USER_ACTION, "Changing the IP Address of "+sel);
			// EMF type check on the first selected element; later elements of a multi-selection
			// are ignored.
			if (DevicePackage.eINSTANCE.getDevice().isInstance(sel.getFirstElement())) {
				deviceContainer= (Device)sel.getFirstElement(); 
				assignIPAddress(deviceContainer);
				
				/* workaround: do a screen "refresh" */
				IPasProject pasProject= PlatformUIPlugin.getProjectManager().getPasProject(deviceContainer);
				// Selecting an empty selection first and then the target makes the viewer see a
				// real selection change, so listeners refresh even though the same element ends up
				// selected.
				StructuredSelection insel= new StructuredSelection();
				StructuredSelection outsel= null;
				// A device that belongs to a project is reselected alone; otherwise the original
				// selection list is restored.
				if (pasProject!=null) {
					outsel= new StructuredSelection(deviceContainer);
				} else {
					outsel= new StructuredSelection(sel.toList());
				}
				ProjectViewManager.getCommonViewer().setSelection(insel, true);
				ProjectViewManager.getCommonViewer().setSelection(outsel, true);
				ProjectViewManager.getCommonViewer().getTree().setFocus();
				
			}
		}
		return null;
	}

	/**
	 * assign the IP Address to an device
	 * @param device
	 */
	private void assignIPAddress(Device device) {
        AssignDeviceIPAddressDialog dialog = new AssignDeviceIPAddressDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), device);
        dialog.open();
	}
}
