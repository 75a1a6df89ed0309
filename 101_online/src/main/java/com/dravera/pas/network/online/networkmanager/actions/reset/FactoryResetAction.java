/*
 * Starts a factory reset of the selected device on a new background thread. The action is enabled
 * only after the local runtime reconfiguration flag reports completion.
 */
package com.dravera.pas.network.online.networkmanager.actions.reset;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.reset.ResetDeviceService;
import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionDelegate;

public class FactoryResetAction implements IActionDelegate {
	private NetworkOnlineDeviceEntry _currDevice;
	
	@Override
	public void run(IAction action) {
		// The device is copied into a final local before the thread starts. A later selection
		// change therefore cannot alter which device gets reset.
		final NetworkOnlineDeviceEntry device = _currDevice;
		Thread resetThread = new Thread() {
			public void run() {
				ResetDeviceService.instance().performFactoryReset(device);
			}
		};
		// run returns at once. No dialog waits for the reset or reports its outcome.
		resetThread.start();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// The enabled state follows the static flag on every selection change.
		if (!LocalRuntimeSystemReconfigManager.RECONFIG_COMPLETED) {
			action.setEnabled(false);
		} else {
			action.setEnabled(true);
		} 
		StructuredSelection structuredSel = (StructuredSelection) selection;
    	_currDevice = (NetworkOnlineDeviceEntry)
			structuredSel.getFirstElement();
	}

}
