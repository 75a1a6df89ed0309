/*
 * Performs a download reset on the selected device. The action is enabled only once the local
 * runtime reconfiguration flag reports completion.
 */
package com.dravera.pas.network.online.networkmanager.actions.reset;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.reset.ResetDeviceService;
import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionDelegate;

public class DownloadResetAction implements IActionDelegate {
	private NetworkOnlineDeviceEntry _currDevice;
	
	@Override
	public void run(IAction action) {
		// The reset service is called directly on the thread that runs the action, with no
		// progress dialog.
		ResetDeviceService.instance().performDownloadReset(_currDevice);
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// The enabled state is recomputed from the static flag on every selection change.
		if (!LocalRuntimeSystemReconfigManager.RECONFIG_COMPLETED) {
			action.setEnabled(false);
		} else {
			action.setEnabled(true);
		}
		 
		// The device is taken from the first element of the selection.
		StructuredSelection structuredSel = (StructuredSelection) selection;
    	_currDevice = (NetworkOnlineDeviceEntry)
			structuredSel.getFirstElement();
	}

}
