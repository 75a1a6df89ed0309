package com.dravera.pas.network.online.networkmanager.actions.reset;

import com.dravera.pas.network.online.action.ShowDiagnostics;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.networkmanager.actions.dialog.ConfirmationWithDeviceListDialog;
import com.dravera.pas.network.online.networkmanager.actions.dialog.ResetResultsDialog;
import com.dravera.pas.network.online.networkmanager.actions.logic.PLCResult;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.runtimeinterface.reset.ResetDeviceService;
import com.dravera.pas.network.online.runtimeinterface.util.DeviceOnlineUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.logic.PlcService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

/**
 * Static helpers shared by the project-level reset actions; they hold no state of their own.
 */
public class ProjectResetUtils {
	
	
	/**
	 * Blocks the calling thread for up to 60 seconds per device while the reset commands are sent,
	 * so it has to be called off the UI thread.
	 */
	static void performReset(String projectName, List<NetworkOnlineDeviceEntry> devices,
			boolean isWarmReset) {

  // show dialog box with list of all affected devices and ask for user confirmation
	final List<NetworkOnlineDeviceEntry> affectedDevices = devices;
	// set dialog caption and text according to reset type
	final String dialogTitle = isWarmReset ?
			Messages.DialogBoxHeaderWarmReset : Messages.DialogBoxHeaderColdReset;
	
	
	// One-element array so the anonymous Runnable can hand the dialog result back; syncExec
	// returns only after the dialog has closed.
	final int [] code= new int[1];
	Display.getDefault().syncExec(new Runnable(){

		@Override
		public void run() {		
			code[0] = new ConfirmationWithDeviceListDialog(Display.getDefault().getActiveShell(),
					dialogTitle, Messages.resetDevicesConfirmation_MESSAGE_TEXT, affectedDevices).open();

		}			
		});

	  if ( code[0] == Window.OK ) {	
		  //1.Unsubscribe from LED Watch process
          final LEDStatesVariableWatchProcess ledProcess = LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess();
          // LED subscriptions are dropped before any device is reset and come back only after
          // allDevicesHaveRebooted is counted down.
          ledProcess.unsubscribeAll();

		  // collect the results of the warm/cold reset operation to show them in a dialog box
		  final List<PLCResult> plcResults = new ArrayList<PLCResult>();

	// perform reset of the project on all devices entered, one after the other    
	CountDownLatch currDeviceReceivedCommand = null;
	
	for (NetworkOnlineDeviceEntry currDevice : affectedDevices) {
		
		try {
			// A new latch for each device, so one device's wait is not released by another's. If
			// the latch is not counted down, await gives up after 60 seconds and the status is
			// read anyway.
			currDeviceReceivedCommand = new CountDownLatch(1);
			boolean noParamCheck = true;

			if (isWarmReset) {
				ResetDeviceService.instance().performWarmReset(currDevice, projectName, currDeviceReceivedCommand, noParamCheck);
			}
			else {
				ResetDeviceService.instance().performColdReset(currDevice, projectName, currDeviceReceivedCommand, noParamCheck);
			}
			
			currDeviceReceivedCommand.await(60, TimeUnit.SECONDS);
			// The status comes from the listener shared by all devices. A status of 0 is not
			// added, so the results list holds only non-success entries.
			int resetStatus = ResetDeviceService.instance().getResetListener().getResetStatus();
			// get the corresponding plcservice status
			if (resetStatus != 0) {
				
					plcResults.add(new PLCResult(getStatus(resetStatus), currDevice.getDeviceName(), dialogTitle));						
				}
		}
		catch (InterruptedException interruptedEx) {
			// An interrupt is only logged, and the loop goes on with the next device.
			ExceptionLogger.logException(interruptedEx);	
		}
		
	}
	
	// after the warm/cold reset, run the ShowDiagnostics action
	Display.getDefault().asyncExec(new Runnable() {

		@Override
		public void run() {
			ShowDiagnostics.run();
		}
	});

	// wait for all devices to reboot
    final CountDownLatch allDevicesHaveRebooted = new CountDownLatch(1);
    
    // Waits in the background: a fixed 10 s, then each device in turn for up to 30 s (warm) or 40
    // s (cold). For example, 3 devices on a cold reset take up to 10 + 3 × 40 = 130 s.
    Thread devicesRebootWaitThread = new Thread() {
    	public void run() {
    		try {
    			Thread.sleep(10000);
    			
    			// wait for all devices to come online
				for (NetworkOnlineDeviceEntry currDevice : affectedDevices) {
					// either wait 30 or 40 seconds, depending on reset type
					int timeoutInSeconds = isWarmReset ? 30 : 40;
					DeviceOnlineUtils.instance().waitForDeviceToComeOnline(currDevice, timeoutInSeconds);
				}			
				// Reached only if nothing was interrupted. Otherwise the results dialog and the
				// LED re-subscription, which both wait on this latch, never run.
				allDevicesHaveRebooted.countDown();					
    		}
    		catch (InterruptedException interruptedEx) {
    			ExceptionLogger.logException(interruptedEx);
    		}
    	}
    };
    devicesRebootWaitThread.start();
    
    // Show a dialog box that displays the results of the warm/cold reset operation.
    Thread dialogThread = new Thread() {
    	public void run() {
    		try {
	    		// Waits with no timeout.
	    		allDevicesHaveRebooted.await();
	    		
	    		// display a dialog box with the reset results
	    		Display.getDefault().asyncExec(() -> {
	    			// Nothing is shown when every device reported status 0.
	    			if (!plcResults.isEmpty()) {
	    				ResetResultsDialog resultsDlg = new ResetResultsDialog(Display.getDefault().getActiveShell(),
	    						plcResults);
	    				resultsDlg.open();
	    			}
	    		});
	    	}
    		catch (InterruptedException interruptedEx) {
    			ExceptionLogger.logException(interruptedEx);
    		}
    	}
    };
     dialogThread.start();
     
     // now re-subscribe for all devices for LED!
     resubscribeForLeds(devices, ledProcess, allDevicesHaveRebooted);
	  }		
	}
		
	// maps a reset status code to the corresponding PlcService state
	public static PlcService.State getStatus(int currDevice) {
    	
    	// The argument is a reset status code: 0 gives SUCCEEDED, 2 gives TIMEDOUT and any other
    	// value gives FAILED.
    	PlcService.State status =  PlcService.State.FAILED;
    	if (currDevice == 0) {
    		
    		status = PlcService.State.SUCCEEDED;
    	}
    	else if (currDevice == 2) {
    		
    		status = PlcService.State.TIMEDOUT;
    	}	
		return status;	
	}

	static String getListOfAffectedDevices(List<NetworkOnlineDeviceEntry> devices) {
        // build string with names of all affected devices
  		StringBuilder strBuff = new StringBuilder();
  		for (NetworkOnlineDeviceEntry currDevice : devices) {
  			// Each name is followed by a space and a newline. An empty list gives an empty string.
  			strBuff.append(currDevice.getDeviceName() + " " + "\n");
  		}
  		
  		String listOfAffectedDevices = strBuff.toString();
		return listOfAffectedDevices;
	}
	
	
	/**
	 * Returns at once. The subscriptions are restored on a separate thread once the latch is
	 * released.
	 */
	static void resubscribeForLeds(final List<NetworkOnlineDeviceEntry> devices,
			final LEDStatesVariableWatchProcess ledProcess, final CountDownLatch allDevicesHaveRebooted)
	{
		// now re-subscribe for all devices for LED!
	     Thread resubscribeThread = new Thread() {
	    	 public void run(){
			 try {
			     // Waits with no timeout, so nothing is re-subscribed if the latch is never
			     // counted down.
			     allDevicesHaveRebooted.await();
			     // unsubscribe first from all devices to make sure that no subscriptions remain registered. 
			     ledProcess.unsubscribeAll();
			     for(NetworkOnlineDeviceEntry currDevice : devices){
			        	ledProcess.subscribeForDevice(currDevice.getDeviceName(),currDevice.getDeviceOrderNumber(),currDevice.getReleaseCycleNumber());
			     }
			 } catch (InterruptedException interruptedEx) {
					ExceptionLogger.logException(interruptedEx);
			 }
	    	 }
		 };
		 
		 resubscribeThread.start();
	}
}
