/*
 * Reboots the devices of a project after the user confirms a dialog that lists them, and then
 * restores LED monitoring. The calling thread shows the confirmation on the UI thread and stops
 * all LED subscriptions. It then sends a boot reset to each device whose order number is not 0,
 * waiting up to 5 seconds for each one to take the command. Next, on the UI thread, it runs
 * ShowDiagnostics and a non-cancelable progress dialog whose background task waits for the devices
 * to come back online and counts down a shared latch. ProjectResetUtils.resubscribeForLeds waits
 * on that same latch before it subscribes every device again.
 */
package com.dravera.pas.network.online.networkmanager.actions.reset;

import com.dravera.pas.network.online.action.ShowDiagnostics;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.ProjectLevelAction;
import com.dravera.pas.network.online.networkmanager.actions.dialog.ConfirmationWithDeviceListDialog;
import com.dravera.pas.network.online.networkmanager.actions.logic.PLCResult;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.runtimeinterface.reset.ResetDeviceService;
import com.dravera.pas.network.online.runtimeinterface.util.DeviceOnlineUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class RebootResetProjectAction extends ProjectLevelAction {
	
	private static Logger logger = null;
	/**
	 * Creates the logger on the first call and returns the cached static instance after that.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(RebootResetProjectAction.class);
		}
		return logger;
	}  
	
	@Override
	public String getActionName() {
		return "Reboot Reset Project Action";
	}

	@Override
	public boolean canUserExecuteAction() {
		return true;
	}

	/**
	 * Always returns null, whether the user confirms or cancels, so no PLCResult entries are
	 * produced by this action.
	 */
	@Override
	public List<PLCResult> actionToExecute(List<NetworkOnlineDeviceEntry> devices) {
		
		
		final List<NetworkOnlineDeviceEntry> affectedDevices = devices;
		
		// The one-element array lets the anonymous Runnable pass the dialog's return code back,
		// because captured locals must be effectively final; syncExec blocks until the dialog
		// closes, so code[0] is set before it is read.
		final int [] code= new int[1];
		Display.getDefault().syncExec(new Runnable(){

			@Override
			public void run() {
				
				
				code[0] = new ConfirmationWithDeviceListDialog(Display.getDefault().getActiveShell(),
						Messages.DialogBoxHeaderReboot, Messages.rebootDevicesConfirmation_MESSAGE_TEXT, devices).open();

			}	
						
			});
		
		  // Any result other than Window.OK, such as closing the dialog, ends the action with
		  // nothing sent to the devices.
		  if ( code[0] == Window.OK ) 
		  {	
		        //1.Unsubscribe from LED Watch process
		         final LEDStatesVariableWatchProcess ledProcess = LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess();
		         ledProcess.unsubscribeAll();
			
			// devices with order number 0 are excluded from the reboot
			
		CountDownLatch currDeviceReceivedCommand = null;
		for (NetworkOnlineDeviceEntry currDevice : affectedDevices) {
			
			// The order number must be a decimal integer string; for example "0" skips the device,
			// while "5" sends it a boot reset.
			if (Integer.parseInt(currDevice.getDeviceOrderNumber()) != 0) {
				try {
					
					currDeviceReceivedCommand = new CountDownLatch(1);
					ResetDeviceService.instance().performBootReset(currDevice, currDeviceReceivedCommand);
					// The boolean result of await is ignored, so after 5 seconds the loop moves on
					// to the next device even if the command was not acknowledged.
					currDeviceReceivedCommand.await(5, TimeUnit.SECONDS);				
				}
				catch (InterruptedException interruptedEx) {
					ExceptionLogger.logException(interruptedEx);	
				}
			}	
		}
		
		// wait for all devices to reboot - show a progress monitor dialog
	       final CountDownLatch allDevicesHaveRebooted = new CountDownLatch(1);
	       
	       Display.getDefault().syncExec(new Runnable() {
	    	   public void run() {
	    		   // after the boot reset, run the ShowDiagnostics action
	    		   ShowDiagnostics.run();
	    		   
	    		   try { 		        
	    			   ProgressMonitorDialog origResetMonitorDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());    		       
	    			   origResetMonitorDialog.setOpenOnRun(true);    		   		   
	    			   // With fork true the runnable runs on its own thread, and this call returns
	    			   // only when the runnable finishes; cancelable false hides the cancel
	    			   // button. Because this call sits inside syncExec, the action thread also
	    			   // waits here.
	    			   origResetMonitorDialog.run(true, false, new BootProjectDevicesThread(allDevicesHaveRebooted, affectedDevices)); 
	    		   }
	    		   catch(InterruptedException interruptedEx) {
	    			   ExceptionLogger.logException(interruptedEx);
	    		   }    	
	    		   catch(InvocationTargetException invocationEx) {
	    			   ExceptionLogger.rethrow(invocationEx);
	    		   }		
	    	   }
	       });		      
	       
	     // now re-subscribe for all devices for LED!
	       ProjectResetUtils.resubscribeForLeds(devices, ledProcess, allDevicesHaveRebooted);
	  }		
		return null;
	}
	
	private class BootProjectDevicesThread implements IRunnableWithProgress { 
			
			private CountDownLatch _allDevicesHaveRebooted;
			private List<NetworkOnlineDeviceEntry> _projectDevices;
			
			public BootProjectDevicesThread(CountDownLatch latch, List<NetworkOnlineDeviceEntry> devices) { 
				
				_allDevicesHaveRebooted = latch;
				_projectDevices = devices;
			}

				public void run(IProgressMonitor monitor) {
					try {
							// display the list of devices on the message dialog
							StringBuilder strBuff = new StringBuilder();
					  		for (NetworkOnlineDeviceEntry currDevice : _projectDevices) {
					  			strBuff.append(currDevice.getDeviceName());
					  			strBuff.append(" ");
					  		}			
					  		monitor.beginTask(NLS.bind(Messages.bootResetProjectProgressDialogMessage_MESSAGE_TEXT, strBuff.toString()), IProgressMonitor.UNKNOWN);
							
						
							// wait 10 seconds for devices to reboot
							Thread.sleep(10000);
							
							monitor.setTaskName(Messages.waitForDevicesToReboot);
						
							for (NetworkOnlineDeviceEntry currDevice : _projectDevices) {
								
								DeviceOnlineUtils.instance().waitForDeviceToComeOnline(currDevice, 40);
							}			
							// The latch is counted down only after every listed device has been
							// waited for, including devices with order number 0 that were not
							// rebooted; an interruption skips the countdown.
							_allDevicesHaveRebooted.countDown();		
							monitor.done();
					}
					catch (InterruptedException interruptedEx) {
						ExceptionLogger.logException(interruptedEx);
					}
				}
		}
}
