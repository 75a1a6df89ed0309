/*
 * Deletes the permanent syslog from the devices found by the project's last network scan, ignoring
 * the tree selection. selectionChanged disables the action. Unless a firmware update is running,
 * it loads the last-scan devices into _devices and enables the action if at least one device both
 * supports permanent syslog, per IDDFService, and allows communication. run logs the device names
 * and passes the whole _devices list, not just the devices that passed that test, to
 * SyslogUtils.deleteSyslog. UploadProjectSyslogAction reuses _devices and this enablement.
 */
package com.dravera.pas.network.online.networkmanager.actions.syslog;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.runtimeinterface.scan.ScanProject;
import com.dravera.pas.network.online.syslog.util.SyslogUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IActionDelegate;

public class DeleteProjectSyslogAction implements IActionDelegate
{
	/**
	 * Set by selectionChanged, and run needs it to be set.
	 */
	protected List<NetworkOnlineDeviceEntry> _devices;
	private static Logger logger = null;
	
	/**
     * The constructor.
     */
    public DeleteProjectSyslogAction()
    {
    }

    public static Logger getLogger()
    {
    	if(logger == null)
    		logger = PlatformCorePlugin.getLogger(DeleteProjectSyslogAction.class);
    	
    	return logger;
    }
    
    public void run(IAction action)
    {
    	List<String> deviceNames = new ArrayList<String>();
        _devices.forEach( d -> deviceNames.add(d.getDeviceName()));
        getLogger().log(UserActions.USER_ACTION, "Starting Delete Syslog action from device(s):" + deviceNames);
    	SyslogUtils.deleteSyslog(_devices);
    }

    public void selectionChanged(IAction action, ISelection selection)
    {
    	// Disabling first leaves the action off on every path that does not find a qualifying
    	// device.
    	action.setEnabled(false);
    	if(!NetworkManagerActionChecker.isUpdateFirmwareInProgress()){
	    	
    		// While a firmware update runs, this line is skipped and _devices keeps its earlier
    		// value.
    		_devices = ScanProject.instance().getNetworkDevicesFromLastScan();
	    	if(_devices != null && !_devices.isEmpty())
	    	{
	    		// enable if any device in the project supports permanent syslog and allows communication
	    		IDDFService ddfService	= PASServicePlugin.getPASService(IDDFService.class);
	    		for (NetworkOnlineDeviceEntry device : _devices) 
	    		{
	    			boolean deviceSupportsSyslog = ddfService.isPermanentSyslogSupported(device.getDeviceOrderNumber(), device.getReleaseCycleNumber());
	    			if(deviceSupportsSyslog && device.isCommunicationAllowed())
	    			{
	    				action.setEnabled(true);
	    				// One qualifying device is enough, so the search stops here.
	    				break;
	    			}
	    		}
	    	}
    	}
    }
}
