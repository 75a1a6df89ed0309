/*
 * Wizard that edits an existing device through a version page followed by a name page that is
 * built from it. On finish it compares the page values with the device. Only if one differs does
 * it capture them on the UI thread and run ChangeDeviceTask in a forked, non-cancelable progress
 * dialog, which updates the model through DeviceController and logs the result; it then queues a
 * UI refresh. The busy indicator covers that whole span and is freed in a finally block.
 */
package com.dravera.pas.network.gui.dialog;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.dialog.parts.ChangeDeviceNamePage;
import com.dravera.pas.device.gui.dialog.parts.ChangeDeviceVersionPage;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ChangeDeviceVersionWizard extends Wizard
{
	static int _counter = 0;

	ChangeDeviceVersionPage changeDeviceVersionPage = null;

	ChangeDeviceNamePage changeDeviceNamePage = null;

	private Device _device;

	public ChangeDeviceVersionWizard(Device device)
	{
		_device = device;
		setWindowTitle(Messages.ChangeDeviceWizard_LABEL_Title);
	}

	public void addPages()
	{
		changeDeviceVersionPage = new ChangeDeviceVersionPage(Messages.ChangeDeviceWizard_LABEL_Title, _device);

		addPage(changeDeviceVersionPage);
		// performFinish and both change checks read these two fields, so they depend on addPages
		// having run first.
		changeDeviceNamePage = new ChangeDeviceNamePage("XXX change device name XXX", changeDeviceVersionPage, _device); //$NON-NLS-1$
		addPage(changeDeviceNamePage);

	}

	/**
	 * Returns true on every path that ends normally, so the wizard closes even when nothing
	 * changed; a failing task ends in a RuntimeException instead.
	 */
	@Override
	public boolean performFinish()
	{
		// updating the model with the new data can take some time,
		// so a busy indicator is shown and the model is updated
		// in a forked progress task
		if (wasDeviceChanged() == true)
		{

			BusyIndicator.showBusy();
			
			try
			{
				// All inputs are read here on the UI thread before the fork, so the task works
				// only on these captured values and never touches the pages.
				final Display display = Display.getCurrent();
				final Shell shell = display.getActiveShell();
				final String changeDeviceName = changeDeviceNamePage.getDeviceName();
				final String changeDeviceIPAddress = changeDeviceNamePage.getIPAddress();
				final String changeDeviceSelectedOrderNumber = changeDeviceVersionPage.getSelectedOrderNumber();
				final Integer changeDeviceSelectedReleaseCycleNumber = changeDeviceVersionPage.getSelectedReleaseCycleNumber();
				final String changeDeviceSerialNo=changeDeviceNamePage.getSerialNo();
				// This is worked out from the device before the task runs. compareTo is 0 only for
				// identical strings, so a case-only change such as pump1 to Pump1 also counts as a
				// rename.
				final boolean isRename = _device.getName().compareTo(changeDeviceName) != 0;
				final boolean isDeviceVersionChanged = isDeviceVersionChanged();
				
				try
				{
					IRunnableWithProgress task = new ChangeDeviceTask(_device,changeDeviceSelectedOrderNumber,changeDeviceSelectedReleaseCycleNumber,changeDeviceName,changeDeviceIPAddress,changeDeviceSerialNo,isDeviceVersionChanged);
					// Fork true runs the task off the UI thread and cancelable false hides cancel;
					// run blocks until the task ends and wraps task failures in
					// InvocationTargetException.
					new NoCancelButtonProgressMonitor(shell).run(true, false, task);

				}
				catch (Exception e)
				{
					// Any failure is logged and rethrown unchecked, which skips the UI refresh
					// below while the finally block still frees the busy indicator.
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
				
				// The refresh is queued rather than run now, so it happens on the UI thread after
				// performFinish has returned.
				display.asyncExec(new Runnable()
				{
					
					public void run()
					{
						getLogger().info("refreshing UI");
						DeviceController.refreshGUIPostDeviceChange(_device, isRename);
						// this will refresh the device name and device icon and other UI elements
						
						ProjectViewManager.getCommonViewer().refresh();
						getLogger().info("UI refresh complete");
						
					}
				});
			}
			finally
			{
				BusyIndicator.showFree();
			}
		}
		return true;
	}

	/**
	 * Returns true as soon as the order number, release cycle, display name, IP address or serial
	 * number on the pages differs from the device. The device values are the receivers of equals,
	 * so they must be non-null.
	 */
	private boolean wasDeviceChanged()
	{
		if (_device.getOrderNo().equals(changeDeviceVersionPage.getOrderNumber()) == false)
		{
			return true;
		}
		if (_device.getReleaseCycleNumber() != changeDeviceVersionPage.getSelectedReleaseCycleNumber())
		{
			return true;
		}
		if (_device.getDisplayName().equals(changeDeviceNamePage.getDeviceName()) == false)
		{
			return true;
		}
		if (_device.getIpAddress().equals(changeDeviceNamePage.getIPAddress()) == false)
		{
			return true;
		}
		if(_device.getSerialNo().equals(changeDeviceNamePage.getSerialNo())==false){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Only the release cycle counts as a version change here. For example, keeping cycle 3 with a
	 * new order number gives false.
	 */
	private boolean isDeviceVersionChanged(){
		if (_device.getReleaseCycleNumber() != changeDeviceVersionPage.getSelectedReleaseCycleNumber())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Carries the captured values into the forked thread; its fields are final and set once, so
	 * the task needs nothing from the pages.
	 */
	private class ChangeDeviceTask implements IRunnableWithProgress{
		
		private final Device device;
		private final String changeDeviceName;
		private final String changeDeviceSelectedOrderNumber;
		private final Integer changeDeviceSelectedReleaseCycleNumber;
		private final String changeDeviceIPAddress;
		private final String changeDeviceSerialNo;
		private final boolean isDeviceVersionChanged;
		
		ChangeDeviceTask(Device device,String changeDeviceSelectedOrderNumber,int changeDeviceSelectedReleaseCycleNumber,String changeDeviceName,String changeDeviceIPAddress,String changeDeviceSerialNo,boolean isDeviceVersionChanged){
			this.device = device;
			this.changeDeviceSelectedOrderNumber = changeDeviceSelectedOrderNumber;
			this.changeDeviceSelectedReleaseCycleNumber = changeDeviceSelectedReleaseCycleNumber;
			this.changeDeviceName = changeDeviceName;
			this.changeDeviceIPAddress = changeDeviceIPAddress;
			this.changeDeviceSerialNo = changeDeviceSerialNo;
			this.isDeviceVersionChanged = isDeviceVersionChanged;
		}
		
			
		public void run(IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException
		{
			String message = NLS.bind(Messages.CHANGE_DEVICE_DELAY_MESSAGE,
					device.getName());
			getLogger().trace("updating model");
			// -1 is IProgressMonitor.UNKNOWN, which gives an indeterminate bar because the work is
			// one call with no steps.
			monitor.beginTask(message, -1);
			DeviceController.changeDeviceUtil(device, changeDeviceSelectedOrderNumber, changeDeviceSelectedReleaseCycleNumber, changeDeviceName, changeDeviceIPAddress, changeDeviceSerialNo, isDeviceVersionChanged);
			// Logging follows the change, so it records the device as changeDeviceUtil left it.
			logUserAction( device);
			if(isDeviceVersionChanged){
				DeviceGUIPlugin.getDefault().notifyDeviceVersionUpdate();
			}
			getLogger().trace("model updated!");
		}

	}

	/**
	 * Writes one USER_ACTION entry for the finish press and one each for order number, firmware
	 * version, name, IP address and serial number. The firmware version is looked up from the
	 * order number and release cycle, and Assert.isNotNull throws if the DDF service is not
	 * registered.
	 */
	private void logUserAction(Device device)
	{
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		String firmwareVersion = ddfService.getFirmwareVersion(device.getOrderNo(), device.getReleaseCycleNumber());
		getLogger()
				.log(UserActions.USER_ACTION,
						"Finish button is pressed on Change Device Wizard");

		getLogger().log(UserActions.USER_ACTION,
				"Device order no: " + device.getOrderNo());
		getLogger().log(UserActions.USER_ACTION,
				"Device firmware version: " + firmwareVersion);
		getLogger().log(UserActions.USER_ACTION,
				"Device name: " + device.getName());
		getLogger().log(UserActions.USER_ACTION,
				"Device IP Address: " + device.getIpAddress());
		getLogger().log(UserActions.USER_ACTION,
				"Device Serial Number: " + device.getSerialNo());
	}

	/**
	 * The logger is looked up on each call; being static, it serves both the wizard and the inner
	 * task.
	 */
	private static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(ChangeDeviceVersionWizard.class);
	}
}
