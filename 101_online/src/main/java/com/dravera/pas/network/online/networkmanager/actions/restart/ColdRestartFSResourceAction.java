/*
 * Cold-restarts the FS part of one selected resource from a per-resource context menu. Each run is
 * logged as a user action. If the active project contains safe data, the authentication service
 * must approve the RESOURCE_COLD_RESTART feature expression or run stops. The FS cold restart then
 * runs on a worker thread, and its results go to the UI thread for a results dialog followed by
 * the diagnostics view. The menu entry's enabled state follows the RESOURCE_COLD_RESTART_FS online
 * action.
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

/*
 * This class represents the ColdRestart FS Resource action in a context menu invoked per resource. It will
 * makes calls to the PLC services to initiate the restart.  
 */
public class ColdRestartFSResourceAction extends DeviceActionBase
{
	/**
	 * Shared by all instances; created on the first call to getLogger() and reused afterward.
	 */
	private static Logger logger = null;
	public static Logger getLogger()
    {
        if(logger == null)
        {
            logger = PlatformCorePlugin.getLogger(ColdRestartFSResourceAction.class);
        }
        
        return logger;
    }
	@Override
	public void run(IAction action)
	{
		// The entry is logged before the feature check, so it appears even when the restart is
		// refused.
		getLogger().log(UserActions.USER_ACTION, "Cold Restart FS Resource Action");

		// Only projects with safe data go through the feature check.
		if(ProjectSafeDataChecker.doesProjectContainSafeData())
		{
			boolean success = false;
	
			IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			IAuthenticationService authenticationService = 
					(IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
			
			// A false result ends run before any thread is started, so no restart is requested and
			// no dialog opens.
			success = authenticationService.evaluateFeatureExpression(pasproject, "RESOURCE_COLD_RESTART", true);
			
			if (!success)
			{
				return;
			}
		}
		
		Thread t = new Thread()
		{
			@Override
			public void run()
			{
				// The device, read on the worker thread, is wrapped in a fixed one-element list
				// for the FS cold restart call.
				List<PLCResult> restartResult = PlcServicesController.instance().coldRestartFS(Arrays.asList(new NetworkOnlineDeviceEntry[]{selectedDevice()}));

				// The dialog is posted to the UI thread because SWT widgets must be built there.
				Display.getDefault().asyncExec(new Runnable()
				{
					@Override
					public void run()
					{
						ResultsDialog resultsDlg = new  ResultsDialog(Display.getDefault().getActiveShell(), restartResult);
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
		// The base class handles the selection first; the checker then sets the enabled state for
		// the RESOURCE_COLD_RESTART_FS online action.
		NetworkManagerActionChecker.setActionEnabledState(action, selection,
				IDDFService.OnlineAction.RESOURCE_COLD_RESTART_FS, true);
	}
}
