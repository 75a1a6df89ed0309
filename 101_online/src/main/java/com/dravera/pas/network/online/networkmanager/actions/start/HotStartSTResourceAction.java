/*
 * Hot-starts the ST resource of the selected device through PlcServicesController on a worker
 * thread, then shows the results and the diagnostics view on the display thread. The user action
 * is logged before the request, and no safe-data or authentication check is made here.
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
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;

public class HotStartSTResourceAction extends DeviceActionBase {
	
    /**
     * Created on the first getLogger call and reused afterwards.
     */
    private static Logger logger = null;
    
    public static Logger getLogger(){
        if(logger == null){
            logger = PlatformCorePlugin.getLogger(HotStartSTResourceAction.class);
        }
        return logger;
    }
	
	@Override
	public void run(IAction action) {	
		
        // Logged before the worker thread starts, so the action is recorded whatever the request
        // returns.
        getLogger().log(UserActions.USER_ACTION, "Hot Start ST Resource Action");
		
		// run the PlcServices controller requests in a separate thread
		Thread t = new Thread() {
			// The request runs off the display thread, so the UI stays responsive while the device
			// answers.
			public void run() {						 

			// The list holds only the selected device, so the results cover just that device.
			final List<PLCResult> hotStartResult = PlcServicesController.instance().hotStartST(Arrays.asList(selectedDevice()));
	
			// SWT widgets must be created on the display thread, so the dialog is scheduled there.
			Display.getDefault().asyncExec(new Runnable(){
				public void run() {
					
					ResultsDialog resultsDlg = new ResultsDialog(Display.getDefault().getActiveShell(), hotStartResult);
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

		// The base class processes the selection first; the action is then enabled according to
		// the RESOURCE_HOT_START_ST capability.
		super.selectionChanged(action,selection);
		NetworkManagerActionChecker.setActionEnabledState(action, selection, IDDFService.OnlineAction.RESOURCE_HOT_START_ST, true);
	}		
}
