/*
 * Runs a cold reset of the project currently on the selected device. A device with no project
 * name, or with the "NO_PROJECT_ACTIVE" marker, only gets an information dialog. Otherwise the
 * user confirms on the UI thread, and a non-cancelable progress dialog runs the worker. The worker
 * removes LED watching and asks the reset service to cold-reset with that project name.
 * Diagnostics open only when the worker finishes without an exception.
 */
package com.dravera.pas.network.online.networkmanager.actions.reset;

import com.dravera.pas.network.online.action.ShowDiagnostics;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.networkmanager.actions.logic.NetworkManagerActionChecker;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.runtimeinterface.reset.ResetDeviceService;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class ColdResetAction extends DeviceActionBase {
	/**
	 * Creates the logger on the first call and reuses it afterwards.
	 */
	private static Logger logger = null;
	
	public static Logger getLogger() {
		if(logger == null) {
			logger = PlatformCorePlugin.getLogger(ColdResetAction.class);
		}
		return logger;
	}
	
	@Override
	public void run(IAction action) {
		getLogger().log(UserActions.USER_ACTION, "Cold Reset Action");
		// Declared final so the anonymous runnables below can capture it.
		final String projectName = selectedDevice().getProjectInformation().getProjectName();
		// The null test comes first, so equals is never called on a null name.
		if(projectName == null || projectName.equals("NO_PROJECT_ACTIVE")) {
			if(Display.getDefault() != null) {
				// syncExec runs the dialog on the UI thread and waits for it, whichever thread run
				// was called on.
				Display.getDefault().syncExec(new Runnable() {
		            public void run() {
						MessageDialog.openInformation(Display.getDefault().getActiveShell(), 
				        		Messages.noProjectOnDeviceTitle_MSG_DIALOG_TITLE, NLS.bind(
				        				Messages.coldResetNoProjectOnDeviceMsg_MESSAGE_TEXT, 
				        				selectedDevice().getDeviceName()));
		            }
				});
			}
			// Returns whether or not the information dialog was shown.
			return;
		}
		// When there is no default display, no confirmation appears and no reset happens.
		if(Display.getDefault() != null) {
			Display.getDefault().syncExec(new Runnable() {
	            public void run() {
	                boolean continueWithColdReset = MessageDialog.openQuestion(Display.getDefault().getActiveShell(),  
	                        selectedDevice().getDeviceName(),
	                        NLS.bind(Messages.coldResetDeviceConfirmation_MESSAGE_TEXT,
	                                selectedDevice().getDeviceName()));
	                if(continueWithColdReset) {
	                    try {
	                        ProgressMonitorDialog origResetMonitorDialog = new 
	                                ProgressMonitorDialog(Display.getDefault().getActiveShell());
	                        origResetMonitorDialog.setOpenOnRun(true);
	                        // The dialog forks the runnable without a cancel button and blocks
	                        // until the runnable returns.
	                        origResetMonitorDialog.run(true, false, 
	                        		new ColdResetProgressThread(projectName));
	                        ShowDiagnostics.run();
	                    } catch(InterruptedException interruptedEx) {
	                        ExceptionLogger.logException(interruptedEx);
	                    } catch(InvocationTargetException invocationEx) {
	                        ExceptionLogger.rethrow(invocationEx);
	                    }
	                }
	            }
			});
		}
	}
	
	/**
	 * Carries the project name from run into the worker thread.
	 */
	private class ColdResetProgressThread implements IRunnableWithProgress {
		private String _projectName;
		
		public ColdResetProgressThread(final String projectName) {
			_projectName = projectName;
		}
		
		@Override
		public void run(IProgressMonitor monitor) {
			try {
				monitor.beginTask(NLS.bind(Messages.coldResetProgressDialogMessage_MESSAGE_TEXT, 
						selectedDevice().getDeviceName()), IProgressMonitor.UNKNOWN);
				LEDStatesVariableWatchProcess ledProcess =
						LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess();
				ledProcess.unsubscribeForDevice(selectedDevice());	
				
				ResetDeviceService.instance().performColdReset(
						selectedDevice(), _projectName, false);
				monitor.done();
			} catch(Exception interruptedEx) {
				ExceptionLogger.logException(interruptedEx);
				PlatformCorePlugin.getLogger(ColdResetAction.class)
					.error(interruptedEx.getMessage(), interruptedEx);
				throw new RuntimeException(interruptedEx);
			}
		}		
	}
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {
		super.selectionChanged(action, selection);
		// The returned enabled state is not used. Unlike the boot reset, there is no simulation
		// check here.
		NetworkManagerActionChecker.setActionEnabledState(action, selection, 
		        IDDFService.OnlineAction.DEVICE_COLD_RESET);
	}
		
}
