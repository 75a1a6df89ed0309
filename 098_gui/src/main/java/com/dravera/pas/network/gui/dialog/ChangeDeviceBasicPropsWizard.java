/*
 * Applies one firmware release cycle and a shared subnet mask and gateway to every device in a
 * list. Two chained pages collect the values: the basic-properties page is built with the firmware
 * page. On finish, the values are read on the UI thread. ChangeDeviceTask then updates each device
 * model in a forked progress dialog that has no cancel button. After that, RefreshUIAndNotifyPAS
 * refreshes the views for each device and sends a single change notification that covers all of
 * them. Both tasks walk the same device list given to the constructor.
 */
package com.dravera.pas.network.gui.dialog;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.dialog.parts.ChangeDeviceBasicPropsPage;
import com.dravera.pas.device.gui.dialog.parts.ChangeDevicesFirmwareVersionPage;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.gui.Activator;
import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ChangeDeviceBasicPropsWizard extends Wizard {

	/**
	 * Both pages stay null until addPages runs, and performFinish and wasPropertiesChanged read
	 * them, so finish depends on addPages having been called first.
	 */
	private ChangeDevicesFirmwareVersionPage _changeDevicesFirmwareVersionPage = null;
	private ChangeDeviceBasicPropsPage _changeDeviceBasicPropsPage = null;
	private List<Device> _devices;
	
	/**
	 * Localized title, resolved from the plugin bundle's resources once per wizard instance and
	 * used for the window and for both pages.
	 */
	private final String CHANGE_DEVICES = Platform.getResourceString(Activator.getDefault().getBundle(), "%change_all_basic"); //$NON-NLS-1$	
	
	public ChangeDeviceBasicPropsWizard(List<Device> devices) {
		_devices = devices;
		setWindowTitle(CHANGE_DEVICES); 
	}
	
	@Override
	public void addPages() {
		_changeDevicesFirmwareVersionPage = new ChangeDevicesFirmwareVersionPage(CHANGE_DEVICES, _devices);
		addPage(_changeDevicesFirmwareVersionPage); 

		// Built after the firmware page because its constructor takes that page.
		_changeDeviceBasicPropsPage = new ChangeDeviceBasicPropsPage(CHANGE_DEVICES, _changeDevicesFirmwareVersionPage, _devices);
		addPage(_changeDeviceBasicPropsPage); 
	}
	
	@Override
	public boolean performFinish() {
		// Returns true with no work when nothing changed. For example, initial version 4, selected
		// version 4 and no address edits give false here, so the wizard simply closes.
		if(!wasPropertiesChanged()) return true;
		
		// The finally block always calls showFree, so the busy state is cleared even when a task
		// throws.
		BusyIndicator.showBusy();
		try {
			// Display.getCurrent is only non-null on the UI thread, where the wizard calls
			// performFinish.
			Display display = Display.getCurrent();	
			Shell shell = display.getActiveShell();	

			// Page values are read here on the UI thread because both tasks run forked off it and
			// must not touch widgets.
			final String changeDeviceSubnetMask = _changeDeviceBasicPropsPage.getSubnetMask();                             
			final String changeDeviceGateway = _changeDeviceBasicPropsPage.getGatewayAddress();
			final Integer changeDeviceSelectedReleaseCycleNumber = _changeDevicesFirmwareVersionPage.getSelectedReleaseCycleNumber();
			
			try 
			{				
				// The first argument to run (true) forks the task onto a worker thread; the second
				// (false) makes it non-cancellable.
				IRunnableWithProgress task = new ChangeDeviceTask(_devices,
																  changeDeviceSelectedReleaseCycleNumber,
						                                          changeDeviceSubnetMask,
						                                          changeDeviceGateway
						 										  );
				
				// no cancel button
				new NoCancelButtonProgressMonitor(shell).run(true, false, task);
				
			} catch (Exception e) {
				// The failure is logged and rethrown unchecked, so the UI refresh below is skipped
				// and the wizard does not report success.
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			} 
	
			// update ui after device refresh
			try {
				// Reached only after every device model was updated without error.
				IRunnableWithProgress taskUpdateUI = new RefreshUIAndNotifyPAS();
				// no cancel button
				new NoCancelButtonProgressMonitor(shell).run(true, false, taskUpdateUI);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
			
			
		} finally {
			BusyIndicator.showFree();
		}
		

		// Returning true lets the wizard close.
		return true;
	}

	
	/**
	 * Called after a device was updated, so the logged values are the new ones. Assert.isNotNull
	 * throws when the DDF service is not registered.
	 */
	private void logUserAction(Device device){
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		String firmwareVersion = ddfService.getFirmwareVersion(device.getOrderNo(), device.getReleaseCycleNumber());
		getLogger().log(UserActions.USER_ACTION,"Finish button is pressed on Change Device Wizard"); //$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device order no: " + device.getOrderNo()); //$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device firmware version: " + firmwareVersion); //$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device name: "+device.getName()); //$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device IP Address: "+ device.getIpAddress());    //$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device Subnet Mask: "+ device.getSubnetMask());//$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device Gateway IP Address: "+ device.getGatewayAddress()); //$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device Serial Number: "+ device.getSerialNo());//$NON-NLS-1$
	}

	
	
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ChangeDeviceBasicPropsWizard.class);
	}

	// task to be completed
	private class ChangeDeviceTask implements IRunnableWithProgress
	{		
		/**
		 * Captured on the UI thread in performFinish, so run never reads the pages.
		 */
		private final List<Device> devices;
		private final Integer changeDeviceSelectedReleaseCycleNumber;
		private final String changeDeviceSubnetMask; 
		private final String changeDeviceGateway;
		
		ChangeDeviceTask(List<Device> devices, 
				         int changeDeviceSelectedReleaseCycleNumber,
						 String changeDeviceSubnetMask,
						 String changeDeviceGateway)
		{
			this.devices = devices;			
			this.changeDeviceSelectedReleaseCycleNumber = changeDeviceSelectedReleaseCycleNumber;
			this.changeDeviceSubnetMask = changeDeviceSubnetMask;
			this.changeDeviceGateway = changeDeviceGateway;
		}
				
		public void run(IProgressMonitor monitor) throws java.lang.reflect.InvocationTargetException, InterruptedException
		{
			for(Device device : devices){
				// A selected cycle of 0 keeps each device's own cycle. For example, selected 0
				// with a device at 3 gives 3; selected 5 gives 5 for every device.
				int releaseNo = (changeDeviceSelectedReleaseCycleNumber == 0) ? device.getReleaseCycleNumber() : changeDeviceSelectedReleaseCycleNumber;
				
				// The page returns "..." for an address that was left unchanged, and in that case
				// each device keeps its own gateway or subnet mask.
				String gateWayAddress = (changeDeviceGateway.equals("...") ? device.getGatewayAddress() : changeDeviceGateway);//$NON-NLS-1$
				String subnetAddress  = (changeDeviceSubnetMask.equals("...") ? device.getSubnetMask() : changeDeviceSubnetMask);//$NON-NLS-1$
					
				String message = NLS.bind(Messages.CHANGE_DEVICE_DELAY_MESSAGE, device.getName());
				getLogger().trace("updating model"); //$NON-NLS-1$
				// Called once per device, so the dialog shows the name of the device currently
				// being updated.
				monitor.beginTask(message, IProgressMonitor.UNKNOWN);

				// Order number, name, IP and serial are passed back unchanged. The version-change
				// flag is true only when the device's getVersion differs from releaseNo, and the
				// type-change flag is always false.
				DeviceController.changeDeviceUtil(device,device.getOrderNo(),releaseNo,device.getName(),device.getIpAddress(), device.getSerialNo(),(device.getVersion() != releaseNo),false,gateWayAddress,subnetAddress);
				logUserAction(device);
				getLogger().trace("model updated!"); //$NON-NLS-1$
			}
			monitor.done();
		}
	}

	// update the user interface
    private class RefreshUIAndNotifyPAS implements IRunnableWithProgress
    {
        /**
         * Captured when performFinish constructs the task on the UI thread; inside the forked run,
         * Display.getCurrent would return null.
         */
        final Display _display = Display.getCurrent();
      
        public void run(IProgressMonitor monitor) throws java.lang.reflect.InvocationTargetException, InterruptedException
        {
        	// Filled inside syncExec. syncExec blocks until the runnable ends, so the list is
        	// complete before the notification below.
        	final List<Link> linksToNotify = new ArrayList<Link>();
        	
        	// The view refreshes must happen on the UI thread, while run itself executes on a
        	// worker thread.
        	_display.syncExec(new Runnable() {
				public void run() {
		
					for (final Device device : _devices) {
						
						getLogger().info("Sending notifications and refreshing UI"); //$NON-NLS-1$
						String message = NLS.bind(Messages.REFRESH_DEVICE_DELAY_MESSAGE, device.getName());
						
			    		// update of device tree, list, graphical editor
		    	    	getLogger().trace("Change device basic properties - refreshing devices UI"); //$NON-NLS-1$
		    			monitor.beginTask(message, IProgressMonitor.UNKNOWN);
		    	    	DeviceController.refreshGUIPostDeviceChange(device, false);
		    			
		    	        // notify other perspective to refresh
		    	    	DeviceGUIPlugin.getDefault().notifyDeviceMutualExlusiveRefreshUI(device);
		    	    	DeviceGUIPlugin.getDefault().notifyDeviceVersionUpdate(device);
		    	    	
		    			LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.DEVICE);
						linkBuilder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
						// Each device contributes one single-segment DEVICE link built from its
						// name.
						linksToNotify.add(linkBuilder.toLink());	
						
					   	getLogger().info("Change device basic properties - UI refresh complete."); //$NON-NLS-1$
					}
				}
			});
        	
	    	// The project is looked up from the first device only, and one notification carrying
	    	// every collected link goes to it. An empty device list makes get(0) throw
	    	// IndexOutOfBoundsException.
	    	IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_devices.get(0));
        	PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, linksToNotify);
        	
	    	getLogger().info("Change device basic properties - PAS notified."); //$NON-NLS-1$
        	monitor.done();        	
        }
    }
    
    /**
     * True when the selected release cycle differs from the firmware page's initial version or
     * when the basic-properties page reports modified IP fields, otherwise false.
     */
    private boolean wasPropertiesChanged() {
    	if(_changeDevicesFirmwareVersionPage.getInitialVersion() != _changeDevicesFirmwareVersionPage.getSelectedReleaseCycleNumber().intValue()) 
    		return true;
    	if(_changeDeviceBasicPropsPage.isIPsModified()) return true;
    	return false;
    }
}
