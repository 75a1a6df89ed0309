/*
 * Hot-starts the FS resource of the selected device through PlcServicesController on a worker
 * thread, then shows the results and the diagnostics view on the display thread. The user action
 * is logged first. If the project contains safe data, the user must pass the feature check in the
 * authentication service, or the action returns without sending anything.
 */
package com.dravera.pas.network.online.networkmanager.actions.start;

import com.dravera.pas.network.online.action.ShowDiagnostics;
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

public class HotStartFSResourceAction extends DeviceActionBase {
	
    /**
     * Created on the first getLogger call and reused afterwards.
     */
    private static Logger logger = null;
    
    public static Logger getLogger(){
        if(logger == null){
            logger = PlatformCorePlugin.getLogger(HotStartFSResourceAction.class);
        }
        return logger;
    }
	
	@Override
	public void run(IAction action) {	
		
        // The user action is logged before the safe-data check, so it is recorded even when that
        // check later stops the action.
        getLogger().log(UserActions.USER_ACTION, "Hot Start FS Resource Action");
		
		// Projects without safe data skip the authentication step.
		if (ProjectSafeDataChecker.doesProjectContainSafeData()) {
			boolean success = false;
			IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			IAuthenticationService authenticationService = (IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
			success = authenticationService.evaluateFeatureExpression(pasproject, "RESOURCE_WARMRESTART_HOTSTART_STOP", true);
			// A failed feature check ends the action before the worker thread starts.
			if (!success){
				return;
			}
		}
		
		// run the PlcServices controller requests in a separate thread
		Thread t = new Thread() {
			// The request runs off the display thread, so the UI stays responsive while the device
			// answers.
			public void run() {						 

			// Arrays.asList wraps the one selected device in a fixed-size list.
			final List<PLCResult> hotStartResult = PlcServicesController.instance().hotStartFS(Arrays.asList(selectedDevice()));
	
			// The dialog is created on the display thread, as SWT requires.
			Display.getDefault().asyncExec(new Runnable(){
				public void run() {
					
					ResultsDialog resultsDlg = new ResultsDialog(Display.getDefault().getActiveShell(), hotStartResult);
					resultsDlg.open();
					
					// Diagnostics are shown once the dialog has been opened.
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
		// The action's enabled state comes from the RESOURCE_HOT_START_FS capability after the
		// base class has processed the selection.
		NetworkManagerActionChecker.setActionEnabledState(action, selection, IDDFService.OnlineAction.RESOURCE_HOT_START_FS, true);		
				
	}
}
