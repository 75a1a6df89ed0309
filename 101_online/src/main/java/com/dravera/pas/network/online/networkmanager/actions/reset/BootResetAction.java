/*
 * Runs a boot reset on the selected device and then waits for it to come back online, all behind a
 * non-cancelable progress dialog. The user confirms first. The worker thread then removes LED
 * watching for the device, starts the reset and waits on a latch that the reset service counts
 * down. Once the device is back online, the worker allows communication again and restores LED
 * watching. Diagnostics open only if the dialog returns without an exception.
 */
package com.dravera.pas.network.online.networkmanager.actions.reset;

import com.dravera.pas.network.online.action.ShowDiagnostics;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.runtimeinterface.reset.ResetDeviceService;
import com.dravera.pas.network.online.runtimeinterface.util.DeviceOnlineUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class BootResetAction extends DeviceActionBase {
	/**
	 * Static, so every instance shares it. It holds the answer to the most recent confirmation.
	 */
	private static boolean continueWithBootReset = false;
	private static Logger logger = null;
	
	/**
	 * Creates the logger on the first call and reuses it afterwards.
	 */
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(BootResetAction.class);
		}
		return logger;
	}
	
	@Override
	public void run(IAction action) {
		getLogger().log(UserActions.USER_ACTION, "Boot Reset Action");
		// The question dialog blocks until the user answers. It yields true only for the
		// affirmative button.
		continueWithBootReset = MessageDialog.openQuestion(Display.getDefault().getActiveShell(),  
				selectedDevice().getDeviceName(),
				NLS.bind(Messages.bootResetDeviceConfirmation_MESSAGE_TEXT,
						selectedDevice().getDeviceName()));
		if(continueWithBootReset) {
			try {
				ProgressMonitorDialog origResetMonitorDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
				origResetMonitorDialog.setOpenOnRun(true);
				// With fork true the runnable runs off the UI thread, and with cancelable false no
				// cancel button is shown. This call returns only when the runnable finishes, and
				// anything the runnable throws arrives as InvocationTargetException.
				origResetMonitorDialog.run(true, false, new DeviceResetWaitProgressThread());
				// Reached only when the dialog run returned without an exception.
				ShowDiagnostics.run();
			} catch(InterruptedException interruptedEx) {
				ExceptionLogger.logException(interruptedEx);
			} catch(InvocationTargetException invocationEx) {
				ExceptionLogger.rethrow(invocationEx);
			}
		}
	}
	
	private class DeviceResetWaitProgressThread implements IRunnableWithProgress {

		@Override
		public void run(IProgressMonitor monitor) {
			try {
				monitor.beginTask(NLS.bind(Messages.bootResetProgressDialogMessage_MESSAGE_TEXT, 
						selectedDevice().getDeviceName()), IProgressMonitor.UNKNOWN);
				LEDStatesVariableWatchProcess ledProcess =
						LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess();
				// LED watching is removed before the reset and restored only on the success path
				// below.
				ledProcess.unsubscribeForDevice(selectedDevice());				
				CountDownLatch rtResponseLatch = new CountDownLatch(1);
				ResetDeviceService.instance().performBootReset(selectedDevice(), rtResponseLatch);
				// Returns false if 15 seconds pass before the reset service counts the latch down.
				boolean responseReceived = rtResponseLatch.await(15, TimeUnit.SECONDS);
				// This 10-second pause runs whether or not a response arrived. The worst case is
				// 15 + 10 = 25 seconds before the status check.
				Thread.sleep(10000);
				if(responseReceived) {
					// A status of 0 leads to the online wait. Any other status just ends the task.
					// With no response at all, neither branch runs.
					if(ResetDeviceService.instance().getResetListener().getResetStatus() == 0) {
						// wait until the device comes back online
						monitor.setTaskName(Messages.waitForDeviceToReboot);
						boolean devOnline = DeviceOnlineUtils.instance().waitForDeviceToComeOnline(
								selectedDevice(), 50);
						if(devOnline) {
							// Communication and LED resubscription are restored only if the device
							// reported online within the wait.
							selectedDevice().setCommunicationAllowed(true);
							ledProcess.subscribeForDevice(selectedDevice().getDeviceName(), 
									selectedDevice().getDeviceOrderNumber(), 
									selectedDevice().getReleaseCycleNumber());
						}
					} else {
						monitor.done();
					}					
				}
			} catch(InterruptedException interruptedEx) {
				ExceptionLogger.logException(interruptedEx);
				monitor.done();
			}
		}		
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		super.selectionChanged(action, selection);
		if(!NetworkManagerActionChecker.setActionEnabledState(action, selection, 
				IDDFService.OnlineAction.DEVICE_BOOT_RESET)) {
			return;
		}
		// Reached only when the checker left the action enabled. parseInt throws
		// NumberFormatException for a non-decimal order number. An order number of "0" disables
		// the action.
		if(Integer.parseInt(selectedDevice().getDeviceOrderNumber()) == 0) {
			// Simu
			action.setEnabled(false);
		}
	}
	
}
