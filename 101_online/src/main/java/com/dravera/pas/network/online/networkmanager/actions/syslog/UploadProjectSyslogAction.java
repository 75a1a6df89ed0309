/*
 * Uploads the permanent syslog from the devices of the last project scan. It extends
 * DeleteProjectSyslogAction for _devices and its enablement and overrides only run, which calls
 * SyslogUtils.uploadSyslog. Its own static getLogger hides the parent's, so the unqualified call
 * in run logs under this class.
 */
package com.dravera.pas.network.online.networkmanager.actions.syslog;

import com.dravera.pas.network.online.syslog.util.SyslogUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;

public class UploadProjectSyslogAction extends DeleteProjectSyslogAction
{
	private static Logger logger = null;
	/**
     * The constructor.
     */
    public UploadProjectSyslogAction()
    {
    }

    public static Logger getLogger()
    {
    	if(logger == null)
    		logger = PlatformCorePlugin.getLogger(UploadProjectSyslogAction.class);
    	
    	return logger;
    }
    
    public void run(IAction action)
    {
    	List<String> deviceNames = new ArrayList<String>();
        _devices.forEach( d -> deviceNames.add(d.getDeviceName()));
        getLogger().log(UserActions.USER_ACTION, "Starting Upload Syslog action from device(s):" + deviceNames);
    	SyslogUtils.uploadSyslog(_devices);
    }

}
