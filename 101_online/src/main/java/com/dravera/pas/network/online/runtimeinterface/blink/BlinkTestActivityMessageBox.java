/*
 * Shows an information dialog for a device in a blink test and offers two follow-up actions on the
 * stored device: editing its name and IP address, or running CleanUpMulticastJob, which posts the
 * device back to its original IP and cleans up the temporary project. The constructor only stores
 * the device, project and original IP these actions use.
 */
package com.dravera.pas.network.online.runtimeinterface.blink;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.ipaddress.NameAndIPAddressEditingDialog;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class BlinkTestActivityMessageBox extends MessageDialog{

	private NetworkOnlineDeviceEntry _currDevice;
	private String _originalIP;
	private IPasProject _currActiveProject;
	

	public BlinkTestActivityMessageBox(Shell parentShell, String dialogMessage,
			String[] buttonLabels, NetworkOnlineDeviceEntry currDevice, IPasProject lastActiveProj, String originalIP) throws InvocationTargetException, InterruptedException {
		// Uses the BlinkDiffSubnet title and the information icon, with no custom image; the last
		// argument makes the first button label the default.
		super(parentShell, Messages.BlinkDiffSubnet_Title, null, dialogMessage,
				MessageDialog.INFORMATION, buttonLabels, 0);
		this._currDevice = currDevice;
		this._currActiveProject = lastActiveProj;
		this._originalIP = originalIP;
	}

	public void openChangeNamingData() {
		// editing is restricted for devices with order number 0
		boolean restrictDeviceEditing = (Integer.parseInt(this._currDevice.getDeviceOrderNumber()) == 0);
		NameAndIPAddressEditingDialog ipEditingDlg = new NameAndIPAddressEditingDialog(Display.getDefault().getActiveShell(), this._currDevice, restrictDeviceEditing);
		ipEditingDlg.open();
	}
	
	public void stopTheMulticast() throws InvocationTargetException, InterruptedException{
		// Run the multicast clean-up job in a progress monitor dialog
		ProgressMonitorDialog progressdialog = new ProgressMonitorDialog(Display.getCurrent().getActiveShell());
		CleanUpMulticastJob cleanUp = new CleanUpMulticastJob(this._currDevice, this._currActiveProject, this._originalIP);
		// The first argument runs the job outside the UI thread and the second hides the cancel
		// button; run returns only after the job finishes.
		progressdialog.run(true, false, cleanUp);
	}	
}
