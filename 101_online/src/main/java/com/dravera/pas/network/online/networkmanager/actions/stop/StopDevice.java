/*
 * Stops the one selected device by stopping its FS resources and then its ST resources on a
 * background thread, and shows the combined results. When the active project contains safe data,
 * run first has the authentication service evaluate the "RESOURCE_WARMRESTART_HOTSTART_STOP"
 * feature expression and returns without stopping anything if that fails. The worker thread merges
 * both result lists into one and posts a runnable to the SWT display thread, which opens
 * ResultsDialog and then calls ShowDiagnostics. selectionChanged calls the base class first, then
 * lets the checker set enablement for the DEVICE_STOP online action.
 */
package com.dravera.pas.network.online.networkmanager.actions.stop;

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

public class StopDevice extends DeviceActionBase{

	public void run(IAction action) {
		// Safety login for project stop
		if(ProjectSafeDataChecker.doesProjectContainSafeData())
        {
			boolean success = false;
            // Check for User and the appropriate permissions.
            IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
            IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
            success = authenticationService.evaluateFeatureExpression(pasproject, "RESOURCE_WARMRESTART_HOTSTART_STOP", true);
            // Returning here means no thread starts and no results dialog appears.
            if(!success)
                return;
        }
		
		// The stop calls run off the UI thread; selectedDevice() is read only once the thread
		// runs, not when run is called.
		Thread t = new java.lang.Thread() {
			public void run() {

				List<PLCResult> overallResult = new ArrayList<PLCResult>();
				List<NetworkOnlineDeviceEntry> devicesToRestart = new ArrayList<NetworkOnlineDeviceEntry>();
				devicesToRestart.add(selectedDevice());
				
				//stop FS Resources
				List<PLCResult> stopFSStatus = PlcServicesController.instance().stopFS(devicesToRestart);
				
				//stop ST Resources
				List<PLCResult> stopSTStatus = PlcServicesController.instance().stopST(devicesToRestart);
				
				// overallResult holds the FS results ahead of the ST results, for example two FS
				// entries then one ST entry.
				overallResult.addAll(stopFSStatus);
				overallResult.addAll(stopSTStatus);
				
					
				// SWT widgets may only be created on the display thread, so the dialog is posted
				// with asyncExec, and the worker thread ends without waiting for it.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						// show result dialog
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
		super.selectionChanged(action, selection);
		NetworkManagerActionChecker.setActionEnabledState(action, selection, OnlineActionCapabilityManager.DeviceOnlineAction.DEVICE_STOP,true );
	}
}
