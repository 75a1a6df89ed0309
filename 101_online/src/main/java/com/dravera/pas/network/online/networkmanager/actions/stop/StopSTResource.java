/*
 * Stops the ST resources of the selected device on a worker thread, then shows the results in
 * ResultsDialog followed by ShowDiagnostics on the display thread. Unlike the FS stop, run makes
 * no safe-data authentication check. It only skips the work when no device is selected. Enablement
 * follows the RESOURCE_STOP_ST online action.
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
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;

public class StopSTResource extends DeviceActionBase
{
	private static Logger logger = null;
	
	/**
     * The constructor.
     */
    public StopSTResource()
    {
    }

    public static Logger getLogger()
    {
    	if(logger == null)
    		logger = PlatformCorePlugin.getLogger(StopSTResource.class);
    	
    	return logger;
    }
    
    public void run(IAction action)
    {
    	getLogger().log(UserActions.USER_ACTION, "Stop ST Resource Action");
    	// With no selected device, nothing is logged beyond the user action and no thread starts.
    	if(selectedDevice() != null)
    	{
    		Thread t = new java.lang.Thread()
    		{
    			@SuppressWarnings("unchecked")
					public void run()
    			{
        	    	 // selectedDevice() is read again on the worker thread when it runs.
        	    	 List<PLCResult> result = PlcServicesController.instance().stopST(Arrays.asList(new NetworkOnlineDeviceEntry[]{selectedDevice()}));
        	    	 
        	    	 // The dialog must be built on the display thread, so the worker thread posts
        	    	 // it and ends.
        	    	 Display.getDefault().asyncExec(new Runnable()
        	    	 {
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
    }

    /**
     * Overrides the base method without the annotation. It calls the base first, then sets
     * enablement.
     */
    public void selectionChanged(IAction action, ISelection selection)
    {
    	super.selectionChanged(action, selection);
    	NetworkManagerActionChecker.setActionEnabledState(action, selection, IDDFService.OnlineAction.RESOURCE_STOP_ST, true );
    }
}
