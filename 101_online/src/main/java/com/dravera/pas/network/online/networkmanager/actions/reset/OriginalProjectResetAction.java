/*
 * Resets the selected device to its original state after the user confirms. It removes LED
 * watching, then a non-cancelable dialog runs a worker that starts the reset and waits on a latch
 * for at most 40 seconds. Afterwards the device's LED watching and blinking are stopped and its
 * communication is turned off. The online network editor is then refreshed on the UI thread.
 */
package com.dravera.pas.network.online.networkmanager.actions.reset;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.networkmanager.LEDBlinker;
import com.dravera.pas.network.online.networkmanager.NetworkManagerOnlineEditor;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.runtimeinterface.reset.ResetDeviceService;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ViewUtils;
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
import org.eclipse.ui.IEditorPart;

public class OriginalProjectResetAction extends DeviceActionBase {
	/**
	 * Static, so every instance shares it. It holds the answer to the most recent confirmation.
	 */
	private static boolean continueWithOriginalReset = false;
	/**
	 * This is the upper bound, in seconds, for the worker's latch wait.
	 */
	private static final int ORIGINAL_RESET_TIMEOUT_SECS = 40;
	private static Logger logger = null;
	
	/**
	 * Creates the logger on the first call and reuses it afterwards.
	 */
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(OriginalProjectResetAction.class);
		}
		return logger;
	}
	
	@Override
	public void run(IAction action) {
		getLogger().log(UserActions.USER_ACTION, "Original Reset Project Action");
		continueWithOriginalReset = MessageDialog.openQuestion(Display.getDefault().getActiveShell(),  
				selectedDevice().getDeviceName(),
				NLS.bind(Messages.originalResetDeviceConfirmation_MESSAGE_TEXT,
						selectedDevice().getDeviceName()));
		if(continueWithOriginalReset) {
			// Builds the name from the order number and serial number. For example, order "123"
			// and serial "456" give "PSS_123_456".
			String projectPathOnDevice = "PSS_" + selectedDevice().getDeviceOrderNumber() +
					"_" + selectedDevice().getProductInformation().getSerialNumber();
			
			LEDStatesVariableWatchProcess ledVWProcess =
					LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess();
			// This unsubscribe runs on the calling thread before the dialog opens.
			ledVWProcess.unsubscribeForDevice(selectedDevice());
			
			try {
				ProgressMonitorDialog origResetMonitorDialog = 
						new ProgressMonitorDialog(Display.getDefault().getActiveShell());
				origResetMonitorDialog.setOpenOnRun(true);
				// The runnable is forked with no cancel button, and this call blocks until the
				// latch is released or the reset timeout elapses.
				origResetMonitorDialog.run(true, false, new DeviceResetWaitProgressThread());
			} catch(InterruptedException interruptedEx) {
				ExceptionLogger.logException(interruptedEx);
			} catch(InvocationTargetException invocationEx) {
				ExceptionLogger.rethrow(invocationEx);
			}
			// Runs after the dialog returns. It fetches the current LED process again rather than
			// reusing the earlier reference.
			LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess().unsubscribeForDevice(selectedDevice());
			// Stops LED blinking for the device, looked up by its name.
			LEDBlinker.instance().stopBlink(selectedDevice().getDeviceName());		
			// after the original reset the device is treated as no longer attached to the network
			selectedDevice().setCommunicationAllowed(false);
			// The editor lookup and refresh run on the UI thread. Nothing happens if no
			// NetworkManagerOnlineEditor is open.
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					IEditorPart editorPart = 
							ViewUtils.getEditorByInstanceOf(NetworkManagerOnlineEditor.class);
					if(editorPart != null && editorPart instanceof NetworkManagerOnlineEditor) {
						NetworkManagerOnlineEditor nwOnlineEditor = (NetworkManagerOnlineEditor) editorPart;
						nwOnlineEditor.refresh();
					}
				}
			});
		} 
	}
	
	/**
	 * Worker for the dialog. It starts the original reset and bounds the wait with
	 * ORIGINAL_RESET_TIMEOUT_SECS.
	 */
	private class DeviceResetWaitProgressThread implements IRunnableWithProgress {

		@Override
		public void run(IProgressMonitor monitor) {
			try {
				monitor.beginTask(NLS.bind(Messages.originalResetProgressDialogMessage_MESSAGE_TEXT, 
						selectedDevice().getDeviceName()), IProgressMonitor.UNKNOWN);
				// block until the reset service releases the latch
				CountDownLatch rtResponseLatch = new CountDownLatch(1);
				ResetDeviceService.instance().performOriginalReset(
						selectedDevice(), rtResponseLatch);
				// The dialog stays open until the service counts the latch down or the reset
				// timeout elapses.
				rtResponseLatch.await(ORIGINAL_RESET_TIMEOUT_SECS, TimeUnit.SECONDS);
				monitor.done();
			} catch(InterruptedException interruptedEx) {
				ExceptionLogger.logException(interruptedEx);
				PlatformCorePlugin.getLogger(DeviceResetWaitProgressThread.class)
					.error(interruptedEx.getMessage(), interruptedEx);
			}
		}		
	}
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		super.selectionChanged(action, selection);
		// Only the checker decides the enabled state. There is no additional device condition.
		NetworkManagerActionChecker.setActionEnabledState(action, selection, 
				IDDFService.OnlineAction.DEVICE_ORIGINAL_RESET);
	}
	
}
