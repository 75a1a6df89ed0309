/*
 * Deletes the permanent syslog from the devices selected in the tree. It inherits selectionChanged
 * and _selectedDevices from UploadSyslogAction, so enablement is the same and only run differs: it
 * logs the device names and passes the selection to SyslogUtils.deleteSyslog.
 */
package com.dravera.pas.network.online.networkmanager.actions.syslog;

import com.dravera.pas.network.online.syslog.util.SyslogUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;

public class DeleteSyslogAction extends UploadSyslogAction
{
	
	private static Logger logger = null;
	
	/**
     * The constructor.
     */
    public DeleteSyslogAction()
    {
    }

    public static Logger getLogger()
    {
    	if(logger == null)
    		logger = PlatformCorePlugin.getLogger(DeleteSyslogAction.class);
    	
    	return logger;
    }
    
    public void run(IAction action)
    {
    	List<String> deviceNames = new ArrayList<String>();
        _selectedDevices.forEach( d -> deviceNames.add(d.getDeviceName()));
        getLogger().log(UserActions.USER_ACTION, "Starting Delete Syslog action from device(s):" + deviceNames);
    	// Every selected device is passed, including those that failed the enablement test.
    	SyslogUtils.deleteSyslog(_selectedDevices);
    }
    
}
