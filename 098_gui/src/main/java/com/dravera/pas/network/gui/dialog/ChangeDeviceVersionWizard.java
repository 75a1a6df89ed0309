/*
 * Changes a single device's order number, release cycle, name, addresses and serial number through
 * two chained pages. On finish, the values and three flags (rename, version change, type change)
 * are taken on the UI thread. ChangeDeviceTask then applies the change in a forked,
 * non-cancellable progress dialog. The task also logs the result and sends link notifications: a
 * rename refactor, a hardware-configuration refactor for PSS67 type changes, a ChangeDeviceEvent
 * on type change, and a final objects-changed notice. A UI refresh is then queued asynchronously
 * whether or not the change succeeded.
 */
package com.dravera.pas.network.gui.dialog;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.dialog.parts.ChangeDeviceNamePage;
import com.dravera.pas.device.gui.dialog.parts.ChangeDeviceVersionPage;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.pasevent.custom.ChangeDeviceEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ChangeDeviceVersionWizard extends Wizard {

	private ChangeDeviceVersionPage _changeDeviceVersionPage = null;
	private ChangeDeviceNamePage _changeDeviceNamePage = null;
	private Device _device;
	/**
	 * Literal link segment placed between the HW_CONFIG class and the product class in the PSS67
	 * hardware-configuration links.
	 */
	String PSS67 = "pss67";
	
	public ChangeDeviceVersionWizard(Device device) {
		_device = device;
		setWindowTitle(Messages.ChangeDeviceWizard_LABEL_Title);
	}
	
	
	@Override
	public void addPages() {
		_changeDeviceVersionPage = new ChangeDeviceVersionPage(Messages.ChangeDeviceWizard_LABEL_Title, _device);
		addPage(_changeDeviceVersionPage); 

		//TODO: ADAPT YY CHANGE DEVICE NAME YY
		_changeDeviceNamePage = new ChangeDeviceNamePage("XXX change device name XXX", _changeDeviceVersionPage, _device);
		addPage(_changeDeviceNamePage); 
	}
	
	@Override
	public boolean performFinish() {
		// Nothing is applied, and the wizard closes, when wasDeviceChanged finds no field
		// differing from the device.
		if(!wasDeviceChanged()) return true;
		
		BusyIndicator.showBusy();
		// Set only by the catch below; it drives the return value.
		boolean changeFailed = false;
		try {
			Display display = Display.getCurrent();	
			Shell shell = display.getActiveShell();	

			// All page values are read here on the UI thread because the task runs forked off it.
			final String changeDeviceName = _changeDeviceNamePage.getDeviceName();
			final String changeDeviceIPAddress = _changeDeviceNamePage.getIPAddress();
			final String changeDeviceSubnetMask = _changeDeviceNamePage.getSubnetMask();                             
			final String changeDeviceGateway = _changeDeviceNamePage.getGatewayAddress();
			final String changeDeviceSelectedOrderNumber = _changeDeviceVersionPage.getSelectedOrderNumber();
			final Integer changeDeviceSelectedReleaseCycleNumber = _changeDeviceVersionPage.getSelectedReleaseCycleNumber();
			final String changeDeviceSerialNo = _changeDeviceNamePage.getSerialNo();
			
			// Uses getName, while wasDeviceChanged compares getDisplayName. The flag feeds the
			// deferred refresh below, which runs after the device has already been changed.
			final boolean isRename = _device.getName().compareTo(changeDeviceName)!=0;
			final boolean isDeviceVersionChanged = isDeviceVersionChange();
			final boolean isTypeChange = isDeviceTypeChange();
			
			try 
			{				
				// Runs forked (first argument true) and without cancel (second argument false).
				IRunnableWithProgress task = new ChangeDeviceTask(_device, 
																  changeDeviceSelectedOrderNumber,
																  changeDeviceSelectedReleaseCycleNumber,
						                                          changeDeviceName,
						                                          changeDeviceIPAddress,
																  changeDeviceSerialNo,
						                                          changeDeviceSubnetMask,
						                                          changeDeviceGateway,
						                                          isDeviceVersionChanged,
						                                          isTypeChange
						 										  );
				
				// no cancel button
				new NoCancelButtonProgressMonitor(shell).run(true, false, task);
				
			} catch (Exception e) {
				// A failed change is logged and shown. The refresh below is still queued, and
				// finish returns false so the wizard stays open.
				ExceptionLogger.logException(e);
				changeFailed = true;
				// JFace run wraps exceptions thrown by the task in InvocationTargetException, so
				// the cause holds the real error. String.valueOf turns a null message into the
				// text "null".
				Throwable cause = e.getCause() != null ? e.getCause() : e;
				MessageDialog.openError(shell, getWindowTitle(), String.valueOf(cause.getMessage()));
			}
	
			// refresh after device change
			display.asyncExec(
				new Runnable() {
					// Runs later on the UI thread, after performFinish has returned. It captures
					// the flags computed above.
					public void run() {
			    		getLogger().info("sending notifications and refreshing UI"); //$NON-NLS-1$
			    		
			    		// update of device tree, list, graphical editor
			    		DeviceController.refreshGUIPostDeviceChange(_device, isRename);
			    		
			    		// notify other perspective to refresh
			    		if (isDeviceVersionChanged || isTypeChange) {
							// Other perspectives are notified only when the release cycle or the
							// order number changed; a pure rename or address edit skips them.
							DeviceGUIPlugin.getDefault().notifyDeviceMutualExlusiveRefreshUI(_device);
							DeviceGUIPlugin.getDefault().notifyDeviceVersionUpdate(_device);
						}
			    		
			    		getLogger().info("Notifications sent and UI refresh complete"); //$NON-NLS-1$
			    	}
				});
			
			
		} finally {
			BusyIndicator.showFree();
		}

		// Returns false after a failure. Otherwise it returns true.
		return !changeFailed;
	}


	
	/**
	 * Compares each editable field with the device and returns true on the first difference. Only
	 * an exact match on all seven fields returns false.
	 */
	private boolean wasDeviceChanged()
	{
		if(!_device.getOrderNo().equals(_changeDeviceVersionPage.getOrderNumber())) return true;
		if(_device.getReleaseCycleNumber() != _changeDeviceVersionPage.getSelectedReleaseCycleNumber().intValue()) return true;
		if(!_device.getDisplayName().equals(_changeDeviceNamePage.getDeviceName())) return true;
		if(!_device.getIpAddress().equals(_changeDeviceNamePage.getIPAddress())) return true;
		if(!_device.getSubnetMask().equals(_changeDeviceNamePage.getSubnetMask())) return true;
		if(!_device.getGatewayAddress().equals(_changeDeviceNamePage.getGatewayAddress())) return true;
		if(!_device.getSerialNo().equals(_changeDeviceNamePage.getSerialNo())) return true;
		return false;
	}

	/**
	 * True when the selected release cycle differs from the device's current one.
	 */
	private boolean isDeviceVersionChange(){	
		if(_device.getReleaseCycleNumber() != _changeDeviceVersionPage.getSelectedReleaseCycleNumber().intValue()) return true;
		return false;
	}
	
	/**
	 * True when the order number on the version page differs from the device's, which is treated
	 * as a change of device type.
	 */
	private boolean isDeviceTypeChange(){
		if(_device.getOrderNo().compareTo(_changeDeviceVersionPage.getOrderNumber())!=0) return true;
		return false;
	}

	/**
	 * Called after changeDeviceUtil, so the order number, firmware version and addresses logged
	 * are the new values.
	 */
	private void logUserAction(Device changedDevice) {
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		String firmwareVersion = ddfService.getFirmwareVersion(changedDevice.getOrderNo(), changedDevice.getReleaseCycleNumber());
		
		getLogger().log(UserActions.USER_ACTION, String.format("Change Device Wizard changed device '%s' to --- ", changedDevice.getName())); //$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device order no: " + changedDevice.getOrderNo()); //$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device firmware version: " + firmwareVersion); //$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device IP Address: "+ changedDevice.getIpAddress());    //$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device Serial Number: "+ changedDevice.getSerialNo());//$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device Subnet Mask: "+ changedDevice.getSubnetMask());//$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device Gateway IP Address: "+ changedDevice.getGatewayAddress()); //$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, "Device Type: "+ changedDevice.getDeviceType()); //$NON-NLS-1$
	}

	
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ChangeDeviceVersionWizard.class);
	}

	
	// task to be completed
	private class ChangeDeviceTask implements IRunnableWithProgress
	{		
		/**
		 * Immutable snapshot of the page values and flags taken in performFinish.
		 */
		private final Device device;
		
		private final String changeDeviceName;
		private final String changeDeviceSelectedOrderNumber;
		private final Integer changeDeviceSelectedReleaseCycleNumber;
		private final String changeDeviceIPAddress; 
		private final String changeDeviceSerialNo;
		private final String changeDeviceSubnetMask; 
		private final String changeDeviceGateway;
		
		private final boolean isDeviceVersionChange;
		private final boolean isDeviceTypeChange;
		
		ChangeDeviceTask(Device device,
						 String changeDeviceSelectedOrderNumber,
						 int changeDeviceSelectedReleaseCycleNumber,
						 String changeDeviceName,
						 String changeDeviceIPAddress,
						 String changeDeviceSerialNo,
						 String changeDeviceSubnetMask, 
						 String changeDeviceGateway,
						 boolean isDeviceVersionChange,
						 boolean isDeviceTypeChange)
		{
			this.device = device;			
			this.changeDeviceSelectedOrderNumber = changeDeviceSelectedOrderNumber;
			this.changeDeviceSelectedReleaseCycleNumber = changeDeviceSelectedReleaseCycleNumber;
			this.changeDeviceName = changeDeviceName;
			this.changeDeviceIPAddress = changeDeviceIPAddress;			
			this.changeDeviceSubnetMask = changeDeviceSubnetMask;
			this.changeDeviceGateway = changeDeviceGateway;
			
			this.changeDeviceSerialNo =  changeDeviceSerialNo;
			this.isDeviceVersionChange = isDeviceVersionChange;
			this.isDeviceTypeChange = isDeviceTypeChange;
		}
				
		public void run(IProgressMonitor monitor) throws java.lang.reflect.InvocationTargetException, InterruptedException
		{	
			
			String message = NLS.bind(Messages.CHANGE_DEVICE_DELAY_MESSAGE, device.getName());
			getLogger().trace("updating model"); //$NON-NLS-1$
			// A single task with unknown length; the dialog shows an indeterminate bar labelled
			// with the device name.
			monitor.beginTask(message, IProgressMonitor.UNKNOWN);
			
				// The rename flag, old name and old product class are taken before
				// changeDeviceUtil runs, because the links built below need the values the device
				// had before the change.
				final boolean isRename = device.getName().compareTo(changeDeviceName)!=0;
				final String oldName = device.getName();
				final String oldProductClass = device.getProductClass();
				// The PSS67 test uses the product class from before the change.
				boolean isPSS67 = isPSS67(oldProductClass);
				// The two flags come from the UI-thread comparison in performFinish, not from this
				// task's own check.
				DeviceController.changeDeviceUtil(device,changeDeviceSelectedOrderNumber,changeDeviceSelectedReleaseCycleNumber,changeDeviceName,changeDeviceIPAddress, changeDeviceSerialNo,isDeviceVersionChange,isDeviceTypeChange,changeDeviceGateway,changeDeviceSubnetMask);	
			
				logUserAction(device);
				
				// notify about the renamed device link
				IPasProject pasProject =PlatformLogicPlugin.getProjectManager().getPasProject(device);
				// A rename sends a refactor from the DEVICE link with the old name to the one with
				// the new name.
				if(isRename)
				{
					LinkBuilder linkBuilder;
					linkBuilder = new LinkBuilder();
					linkBuilder.add(oldName, Link.Domain.DEVICE.getLinkClass());
					final Link oldLink = linkBuilder.toLink();
					
					linkBuilder = new LinkBuilder();
					linkBuilder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
					final Link newLink = linkBuilder.toLink();
					
					PlatformLinkNotifier.getInstance().notifyObjectRefactored(pasProject, Link.Domain.DEVICE, oldLink, newLink);
				}
				
				//handle refactor in case of changing the type of a PSS67 device
				if(isDeviceTypeChange && isPSS67){
					// Both links run from device name through HW_CONFIG and the PSS67 segment to
					// the product class, and differ only in that last segment: old class versus
					// the class after the change.
					LinkBuilder builder = new LinkBuilder();
					builder.addDomain(Link.Domain.DEVICE);
					builder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
		            builder.add(Link.Domain.HW_CONFIG.getLinkClass(), Link.Domain.HW_CONFIG.getLinkClass());
		            builder.add("", PSS67); //$NON-NLS-1$
		            builder.add("", oldProductClass); //$NON-NLS-1$
		            
		            final Link oldLink = builder.toLink();
		          
		            builder = new LinkBuilder();
		            builder.addDomain(Link.Domain.DEVICE);
					builder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
		            builder.add(Link.Domain.HW_CONFIG.getLinkClass(), Link.Domain.HW_CONFIG.getLinkClass());
		            builder.add("", PSS67); //$NON-NLS-1$
		            builder.add("", device.getProductClass());  //$NON-NLS-1$
		            final Link newLink = builder.toLink();

		            PlatformLinkNotifier.getInstance().notifyObjectRefactored(pasProject, Link.Domain.DEVICE, oldLink, newLink);
				}
				
				if(isDeviceTypeChange)
				{
					// Sent for every type change, after any refactor notifications for the same
					// device.
					PasNotifier.getInstance().sendEvent(new ChangeDeviceEvent(pasProject, DeviceLinkResolverUtils.getDeviceLink(device)));
				}
				
				// fire changed after the event was sent
				LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.DEVICE);
				linkBuilder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
				// Sent on every successful run, including pure address or serial edits, as a
				// one-element list of the device's link under its current name.
				PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, Collections.singletonList(linkBuilder.toLink()));
				
			getLogger().trace("model updated!"); //$NON-NLS-1$
		}
	}

	/**
	 * Asks the DDF service whether the given product class counts as a PSS67 device. The service
	 * is looked up on every call.
	 */
	private boolean isPSS67(String productClass){
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class);
		return ddfService.isIP67Device(productClass);
	}
}
