/*
 * Warm-restarts the ST part of one selected resource from a per-resource context menu. run logs
 * the user action and starts a worker thread that requests the PLC ST warm restart. The results
 * are posted to the UI thread, which opens a results dialog followed by the diagnostics view. The
 * menu entry's enabled state follows the RESOURCE_WARM_RESTART_ST online action.
 */
package com.dravera.pas.network.online.networkmanager.actions.restart;

import com.dravera.pas.network.online.action.ShowDiagnostics;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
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

/*
 * This class represents the WarmRestart ST Resource action in a context menu invoked per resource. It will
 * makes calls to the PLC services to initiate the restart.  
 */
public class WarmRestartSTResourceAction extends DeviceActionBase
{
	/**
	 * Shared by all instances; created on the first call to getLogger() and reused afterward.
	 */
	private static Logger logger = null;
	public static Logger getLogger()
    {
        if(logger == null)
        {
            logger = PlatformCorePlugin.getLogger(WarmRestartSTResourceAction.class);
        }
        
        return logger;
    }
	@Override
	public void run(IAction action) 
	{
		getLogger().log(UserActions.USER_ACTION, "Warm Restart ST Resource Action");

		// This list is built on the calling thread; the worker below builds its own list from a
		// later selectedDevice() call.
		List<NetworkOnlineDeviceEntry> nodeList = Arrays.asList(new NetworkOnlineDeviceEntry[]{selectedDevice()});
		
		if (nodeList == null)
			return;
		
		// The PLC call runs on a worker thread, so the menu action returns at once.
		Thread t = new Thread()
		{
			@Override
			public void run()
			{				
				// selectedDevice() is read again here, when the worker runs.
				List<PLCResult> result = PlcServicesController.instance().warmRestartST(Arrays.asList(new NetworkOnlineDeviceEntry[]{selectedDevice()}));

				// SWT requires the dialog to be built on the UI thread, so it is posted there.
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
	public void selectionChanged(IAction action, ISelection selection)
	{
		super.selectionChanged(action, selection);				

		// The base class handles the selection before the checker sets the enabled state.
		NetworkManagerActionChecker.setActionEnabledState(action, selection,
        IDDFService.OnlineAction.RESOURCE_WARM_RESTART_ST, true);
	}
}

// EOF
