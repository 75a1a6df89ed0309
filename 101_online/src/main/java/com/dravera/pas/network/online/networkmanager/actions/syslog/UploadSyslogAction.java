/*
 * Uploads the permanent syslog from the devices selected in the network tree. selectionChanged
 * disables the action and casts the selection to StructuredSelection. Unless a firmware update is
 * running, it stores the selection list in _selectedDevices and enables the action if at least one
 * element supports permanent syslog and allows communication. run logs the device names and passes
 * the whole list to SyslogUtils.uploadSyslog. DeleteSyslogAction inherits this enablement.
 */
package com.dravera.pas.network.online.networkmanager.actions.syslog;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.syslog.util.SyslogUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IActionDelegate;

public class UploadSyslogAction implements IActionDelegate
{
	/**
	 * Built from the ALLUSERSPROFILE variable with this machine's separator. If the variable is unset,
	 * getenv returns null and the path starts with "null".
	 */
	public static final String DEFAULT_SYSLOG_UPLOAD_FOLDER = System.getenv("ALLUSERSPROFILE") + File.separator + "Pilz" + File.separator + "PAS4000DebugData";
	/**
	 * Filled from the raw selection list. Each element is treated as a NetworkOnlineDeviceEntry by
	 * the enablement loop and by run.
	 */
	protected List<NetworkOnlineDeviceEntry> _selectedDevices;
	private static Logger logger = null;
	
	/**
     * The constructor.
     */
    public UploadSyslogAction()
    {
    }

    public static Logger getLogger()
    {
    	if(logger == null)
    		logger = PlatformCorePlugin.getLogger(UploadSyslogAction.class);
    	
    	return logger;
    }
    
    public void run(IAction action)
    {
    	List<String> deviceNames = new ArrayList<String>();
        _selectedDevices.forEach( d -> deviceNames.add(d.getDeviceName()));
        getLogger().log(UserActions.USER_ACTION, "Starting Upload Syslog action from device(s):" + deviceNames);
    	SyslogUtils.uploadSyslog(_selectedDevices);
    }

    public void selectionChanged(IAction action, ISelection selection)
    {
    	action.setEnabled(false);
    	// The cast throws for any selection that is not a StructuredSelection; the null check
    	// below only covers a null selection.
    	StructuredSelection structuredSelection = (StructuredSelection) selection;
        if(structuredSelection != null && !NetworkManagerActionChecker.isUpdateFirmwareInProgress())
        {
        	// While a firmware update runs, this is skipped and the earlier selection stays
        	// stored.
        	_selectedDevices = structuredSelection.toList();
        	IDDFService ddfService	= (IDDFService) PASServicePlugin.getPASService(IDDFService.class);

        	// enable if any selected device supports permanent syslog and allows communication
        	for (NetworkOnlineDeviceEntry dev : _selectedDevices)
        	{
        		// The support test uses the device's order number and release cycle. The first
        		// device that also allows communication enables the action and stops the loop.
        		boolean deviceSupportsSyslog = ddfService.isPermanentSyslogSupported(dev.getDeviceOrderNumber(), dev.getReleaseCycleNumber());
    			if(deviceSupportsSyslog && dev.isCommunicationAllowed())
    			{
    				action.setEnabled(true);
    				break;
    			}
        	}
        }
    }  

}
