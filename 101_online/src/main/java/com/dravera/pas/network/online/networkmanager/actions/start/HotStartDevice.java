/*
 * Hot-starts the selected device by sending the FS and then the ST hot-start request through
 * PlcServicesController on a worker thread. When the project holds safe data, the user must first
 * pass the feature check in the authentication service; if it fails, no request is sent. The
 * results of both requests are merged and shown in a ResultsDialog on the display thread, followed
 * by the diagnostics view. The enabled state follows the selection through
 * NetworkManagerActionChecker.
 */
package com.dravera.pas.network.online.networkmanager.actions.start;

import com.dravera.pas.network.online.action.ShowDiagnostics;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.OnlineActionCapabilityManager;
import com.dravera.pas.network.online.networkmanager.actions.dialog.ResultsDialog;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.networkmanager.actions.logic.PLCResult;
import com.dravera.pas.network.online.networkmanager.actions.logic.PlcServicesController;
import com.dravera.pas.network.online.networkmanager.actions.reset.DeviceActionBase;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.fslogin.ProjectSafeDataChecker;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;

public class HotStartDevice extends DeviceActionBase {

	@Override
	public void run(IAction action) {
		
		// The feature check runs only for projects that contain safe data; projects without it go
		// straight to the requests.
		if (ProjectSafeDataChecker.doesProjectContainSafeData()) {
			boolean success = false;
			IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
			// A false result ends the action here, before any thread is started.
			success = authenticationService.evaluateFeatureExpression(pasproject, "RESOURCE_WARMRESTART_HOTSTART_STOP", true);
			if (!success){
				return;
			}
		}
		// run the PlcServices controller requests in a separate thread
		Thread t = new Thread() {
			// The requests run on this worker thread, keeping the display thread free while they
			// wait for the device.
			public void run() {						 
			List<PLCResult> overallResult = new ArrayList<PLCResult>();
			List<NetworkOnlineDeviceEntry> devicesToRestart = new ArrayList<NetworkOnlineDeviceEntry>();
			// The list holds just the device selected in the base class.
			devicesToRestart.add(selectedDevice());
			
	   		List<PLCResult> hotStartFSStatus = PlcServicesController.instance().hotStartFS(devicesToRestart);
	   		// The ST request is sent after the FS request and regardless of its results.
	   		List<PLCResult> hotStartSTStatus = PlcServicesController.instance().hotStartST(devicesToRestart);

			overallResult.addAll(hotStartFSStatus);
			// FS results come before ST results in the dialog.
			overallResult.addAll(hotStartSTStatus);
	
			// SWT widgets may only be created on the display thread, so the dialog is scheduled
			// there.
			Display.getDefault().asyncExec(new Runnable(){
				public void run() {
					ResultsDialog resultsDlg = new ResultsDialog(Display.getDefault().getActiveShell(), overallResult);
					resultsDlg.open();
					
					ShowDiagnostics.run();

				}
				});
		
			}
		};
		t.start();
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {

		super.selectionChanged(action,selection);
		// The base class processes the selection first; the action is then enabled according to
		// the DEVICE_HOT_START capability.
		NetworkManagerActionChecker.setActionEnabledState(action, selection, OnlineActionCapabilityManager.DeviceOnlineAction.DEVICE_HOT_START, true);		
				
	}
}
