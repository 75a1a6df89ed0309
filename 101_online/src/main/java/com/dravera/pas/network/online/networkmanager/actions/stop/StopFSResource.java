/*
 * Stops only the FS resources of the selected device on a worker thread and shows the results. run
 * logs a user action, then applies the same safe-data gate as the device stop: in a project with
 * safe data, the "RESOURCE_WARMRESTART_HOTSTART_STOP" feature expression must evaluate true or
 * nothing happens. The thread calls stopFS with a one-element device list and hands its results to
 * the display thread, which opens ResultsDialog and then ShowDiagnostics. Enablement follows the
 * RESOURCE_STOP_FS online action from IDDFService.
 */
package com.dravera.pas.network.online.networkmanager.actions.stop;

import com.dravera.pas.network.online.action.ShowDiagnostics;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.dialog.ResultsDialog;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.networkmanager.actions.logic.PLCResult;
import com.dravera.pas.network.online.networkmanager.actions.logic.PlcServicesController;
import com.dravera.pas.network.online.networkmanager.actions.reset.DeviceActionBase;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.fslogin.ProjectSafeDataChecker;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;

public class StopFSResource extends DeviceActionBase {
	
	// - Members ----------------------------------------------------------

	private static Logger logger = null;
	
	/**
	 * Creates the logger on the first call and returns the same instance after that.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(StopFSResource.class);
		}
		return logger;
	}
	
	public StopFSResource(){
	}


	public void run(IAction action) {
		getLogger().log(UserActions.USER_ACTION, "Stop FS Resource Action");
		// Wraps the selection in a fixed-size one-element list.
		List<NetworkOnlineDeviceEntry> deviceList = Arrays.asList(new NetworkOnlineDeviceEntry[]{selectedDevice()});
		if(deviceList != null)
		{
			// Safety login for project stop
			if(ProjectSafeDataChecker.doesProjectContainSafeData())
	        {
				boolean success = false;
	            // Check for User and the appropriate permissions.
	            IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
	            IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
	            success = authenticationService.evaluateFeatureExpression(pasproject, "RESOURCE_WARMRESTART_HOTSTART_STOP", true);
	            // A failed authorization returns before any thread is started.
	            if(!success)
	                return;
	        }
			
			Thread t = new java.lang.Thread() {
				public void run() {
					
				// The list is rebuilt here from selectedDevice() when the thread runs, instead of
				// reusing deviceList.
				List<PLCResult> stopFSResourceResult = PlcServicesController.instance().stopFS(Arrays.asList(new NetworkOnlineDeviceEntry[]{selectedDevice()}));
				
				// Runs the dialog on the SWT display thread, which is the only thread allowed to
				// create widgets.
				Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							// show result dialog
							ResultsDialog resultsDlg = new ResultsDialog(Display.getDefault().getActiveShell(),stopFSResourceResult );
							resultsDlg.open();
							ShowDiagnostics.run();
						}
					});
				}
			};
			t.start();
		}
		
	}
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		super.selectionChanged(action, selection);
		// Called after the base class handles the selection, so the checker decides the final
		// enabled state.
		NetworkManagerActionChecker.setActionEnabledState(action, selection, IDDFService.OnlineAction.RESOURCE_STOP_FS, true );
		
	}


}
