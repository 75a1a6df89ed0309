/*
 * Opens the name and IP address editing dialog for a single selected online device.
 * selectionChanged enables the action only for a single-element selection while no firmware update
 * is in progress. run takes the selection from the plugin action, logs it as a user action, and
 * opens the dialog. Editing is restricted for devices whose order number parses to zero.
 */
package com.dravera.pas.network.online.networkmanager.actions;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.networkmanager.ipaddress.NameAndIPAddressEditingDialog;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.internal.ObjectPluginAction;

public class ChangeNameAndIPAddress implements IActionDelegate{

	/**
	 * Created lazily by getLogger on first use.
	 */
	private static Logger logger = null;
	
	public static Logger getLogger() {
		 if (logger==null) logger = PlatformCorePlugin.getLogger(ChangeNameAndIPAddress.class);
	    return logger;
	}
	
	@Override
	public void run(IAction action) {
		// Assumes the action is an ObjectPluginAction carrying a StructuredSelection; anything
		// else throws ClassCastException.
		StructuredSelection sel=(StructuredSelection)((ObjectPluginAction)action).getSelection();
		getLogger().log(UserActions.USER_ACTION, "Changing naming data of "+sel);
		
		NetworkOnlineDeviceEntry deviceEntry=(NetworkOnlineDeviceEntry)sel.getFirstElement();

		// The order number is parsed as an integer, so "0" and "00" both restrict editing; a
		// non-numeric value throws NumberFormatException.
		boolean restrictDeviceEditing=(Integer.parseInt(deviceEntry.getDeviceOrderNumber())==0);  
		
		NameAndIPAddressEditingDialog ipEditingDlg=new NameAndIPAddressEditingDialog(Display.getDefault().getActiveShell(),deviceEntry, restrictDeviceEditing);
		ipEditingDlg.open();
		
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		
		StructuredSelection structuredSel=(StructuredSelection)selection;
		
		if (!NetworkManagerActionChecker.singleElementSelected(structuredSel) || NetworkManagerActionChecker.isUpdateFirmwareInProgress()) {
			action.setEnabled(false);
		}else {
			NetworkOnlineDeviceEntry deviceEntry=(NetworkOnlineDeviceEntry)structuredSel.getFirstElement();
			// With a null first element, the method returns and leaves the enabled state
			// unchanged.
			if(deviceEntry==null)return;
			action.setEnabled(true);
		}
	}
}
