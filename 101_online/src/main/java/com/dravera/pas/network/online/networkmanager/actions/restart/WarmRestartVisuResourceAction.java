/*
 * Warm-restarts Visu on one selected resource through VisuServicesController instead of the PLC
 * services. run logs a user action and starts a worker thread. The worker's result list is passed
 * to the UI thread, which opens a results dialog followed by the diagnostics view.
 * selectionChanged uses the checker overload that takes no specific online action, and disables
 * the entry if that check throws.
 */
package com.dravera.pas.network.online.networkmanager.actions.restart;

import com.dravera.pas.network.online.action.ShowDiagnostics;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.dialog.ResultsDialog;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.networkmanager.actions.logic.VisuServicesController;
import com.dravera.pas.network.online.networkmanager.actions.reset.DeviceActionBase;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;

/*
 * This class represents the Warm Restart VISU Resource action in a context menu invoked per resource. It will
 * makes calls to the visu services to initiate the restart.  
 */
public class WarmRestartVisuResourceAction extends DeviceActionBase
{
	/**
	 * Shared by all instances; created on the first call to getLogger() and reused afterward.
	 */
	private static Logger logger = null;
	public static Logger getLogger()
    {
        if(logger == null)
        {
            logger = PlatformCorePlugin.getLogger(WarmRestartVisuResourceAction.class);
        }
        
        return logger;
    }

	@Override
	public void run(IAction action)
	{
		getLogger().log(UserActions.USER_ACTION, "Warm Restart VISU Resource Action");
		
		Thread t = new Thread()
		{
			@Override
			public void run()
			{				
				// The worker reads selectedDevice() when it runs; the untyped result list is
				// handed to ResultsDialog as is.
				List result = VisuServicesController.instance().warmRestartVisu(Arrays.asList(new NetworkOnlineDeviceEntry[]{selectedDevice()}));

				// The dialog is posted to the UI thread because SWT widgets must be built there.
				Display.getDefault().asyncExec(new Runnable()
				{
					@Override
					public void run()
					{
						ResultsDialog resultsDlg = new ResultsDialog(Display.getDefault().getActiveShell(), result);						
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
		try
        {
			// Either return value ends the method; further work happens only if the check throws.
			if(NetworkManagerActionChecker.setActionEnabledState(action, selection,true)){
				return;
			}
        }
        catch(Exception ex)
        {
        	// Any exception from the check is logged, and then the entry is disabled.
        	ExceptionLogger.logException(ex);
            action.setEnabled(false);
        }
		
	}
}
