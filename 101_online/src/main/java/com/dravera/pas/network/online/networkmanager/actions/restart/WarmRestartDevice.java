/*
 * Warm-restarts one selected device from a per-device context menu by running an ST warm restart
 * and then an FS warm restart on it. If the active project contains safe data, run first needs the
 * authentication service to approve the RESOURCE_WARMRESTART_HOTSTART_STOP feature expression, and
 * returns otherwise. The PLC calls run on a worker thread. The merged results go to the UI thread,
 * which opens a results dialog followed by the diagnostics view. selectionChanged enables or
 * disables the entry for the DEVICE_WARM_RESTART capability.
 */
package com.dravera.pas.network.online.networkmanager.actions.restart;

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

/*
 * This class represents the Warm Restart Device action in a context menu invoked per device. It will
 * makes calls to the PLC services to initiate the restart.  
 */
public class WarmRestartDevice extends DeviceActionBase
{
	@Override
	public void run(IAction action)
	{
		// Only projects with safe data go through the feature check; other projects go straight to
		// the restart thread.
		if(ProjectSafeDataChecker.doesProjectContainSafeData())
		{
			boolean success = false;
	
			IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			IAuthenticationService authenticationService = 
					(IAuthenticationService)PASServicePlugin.getPASService(IAuthenticationService.class.getName());
			
			// A false result ends run here, so no thread starts and no dialog appears.
			success = authenticationService.evaluateFeatureExpression(pasproject, "RESOURCE_WARMRESTART_HOTSTART_STOP", true);
			
			if(!success)
			{
				return;
			}
		}

		// The PLC calls run off the UI thread so the menu action returns at once.
		Thread t = new Thread()
		{
			@Override
			public void run()
			{
				List<PLCResult> overallResult = new ArrayList<PLCResult>();

				List<NetworkOnlineDeviceEntry> devicesToRestart = new ArrayList<>();
				// selectedDevice() is read when the worker runs, and the list holds that one
				// entry.
				devicesToRestart.add(selectedDevice());

				List<PLCResult> coldRestartSTStatus = PlcServicesController.instance().warmRestartST(devicesToRestart);
				// The FS warm restart is requested after the ST one; if each returns one result,
				// overallResult holds two entries with the ST result first.
				List<PLCResult> coldRestartFSStatus = PlcServicesController.instance().warmRestartFS(devicesToRestart);
		
				overallResult.addAll(coldRestartSTStatus);
				overallResult.addAll(coldRestartFSStatus);
				
				// SWT widgets must be created on the UI thread, so the dialog is posted there.
				Display.getDefault().asyncExec(new Runnable()
				{
					@Override
					public void run()
					{
						ResultsDialog resultsDlg = new  ResultsDialog(Display.getDefault().getActiveShell(), overallResult );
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
		// The base class handles the new selection first; the checker then sets the enabled state
		// for the DEVICE_WARM_RESTART capability.
		NetworkManagerActionChecker.setActionEnabledState(action, selection,
				OnlineActionCapabilityManager.DeviceOnlineAction.DEVICE_WARM_RESTART, true);
	}
}
