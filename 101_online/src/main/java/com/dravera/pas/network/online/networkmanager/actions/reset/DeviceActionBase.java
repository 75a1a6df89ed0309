/*
 * Serves as the shared base for device actions. It keeps the first element of each selection as
 * the selected device, which subclasses read through selectedDevice().
 */
package com.dravera.pas.network.online.networkmanager.actions.reset;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionDelegate;

public class DeviceActionBase implements IActionDelegate {
	private NetworkOnlineDeviceEntry _selectedDevice;
	
	protected NetworkOnlineDeviceEntry selectedDevice() {
		return _selectedDevice;
	}
	
	public void run(IAction action) {
		// base class - override this in derived method
	}

	public void selectionChanged(IAction action, ISelection selection) {
		// The casts throw ClassCastException unless the selection is a StructuredSelection whose
		// first element is a NetworkOnlineDeviceEntry. An empty selection gives a null device.
		StructuredSelection structuredSel = (StructuredSelection) selection;
    	_selectedDevice = (NetworkOnlineDeviceEntry)
		    	structuredSel.getFirstElement();
	}

}
