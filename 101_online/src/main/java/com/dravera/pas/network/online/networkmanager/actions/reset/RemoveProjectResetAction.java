/*
 * Sends a remove-project reset to the device selected in the viewer, and enables the action only
 * once the local runtime reconfiguration flag is set.
 */
package com.dravera.pas.network.online.networkmanager.actions.reset;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.runtimeinterface.reset.ResetDeviceService;
import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionDelegate;

public class RemoveProjectResetAction implements IActionDelegate {
	
	private NetworkOnlineDeviceEntry _currDevice;
	
	@Override
	public void run(IAction action) {
		ResetDeviceService.instance().performRemoveProjectReset(_currDevice);
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		// enable the action only when the reconfiguration is completed
		if (!LocalRuntimeSystemReconfigManager.RECONFIG_COMPLETED) {
			action.setEnabled(false);
		} 
		else {
			action.setEnabled(true);
		}
		
		// The selection must be a StructuredSelection; an empty one leaves _currDevice null, and
		// run then passes that null to the reset service.
		StructuredSelection structuredSel = (StructuredSelection) selection;
		_currDevice = (NetworkOnlineDeviceEntry) structuredSel.getFirstElement();
	}
}
