/*
 * Warm-resets a single selected device after the user confirms, showing a progress dialog while
 * the reset runs. If the device reports no active project, only an information dialog is shown.
 * Otherwise the confirmation and the progress dialog both run inside one syncExec, and the
 * background task stops LED monitoring for that device before it issues the reset. ShowDiagnostics
 * runs only after the progress dialog returns normally. Whether the action is enabled is decided
 * by NetworkManagerActionChecker for the device warm-reset online action.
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

public class WarmResetAction extends DeviceActionBase {
	
	private static Logger logger = null;
	/**
	 * Creates the logger on the first call and returns the cached static instance after that.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(WarmResetAction.class);
		}
		return logger;
	}   
	
	/**
	 * Performs a warm reset of the selected device after user confirmation.
	 */
	
	@Override
	public void run(IAction action) {
		
		getLogger().log(UserActions.USER_ACTION, "Warm Reset Action");		
		// getProjectInformation() must return a non-null value here; only the project name may be
		// null, and that case is handled below.
		String projectName = selectedDevice().getProjectInformation().getProjectName();
		// A null name and the literal marker "NO_PROJECT_ACTIVE" are both treated as no project,
		// so no reset is offered.
		if (projectName == null || projectName.equals("NO_PROJECT_ACTIVE")) {	
    	   
			Display.getDefault().syncExec(new Runnable(){
  			     
				public void run() {		
					MessageDialog.openInformation(Display.getDefault().getActiveShell(), 
	 	        			Messages.noProjectOnDeviceTitle_MSG_DIALOG_TITLE, 
	 	        			NLS.bind(Messages.warmResetNoProjectOnDeviceMsg_MESSAGE_TEXT, selectedDevice().getDeviceName()));
				}
	    	});
	       }	
		else {
			if (Display.getDefault() != null) {
				Display.getDefault().syncExec(new Runnable(){
     
		            public void run() {		        
			           boolean continueWithWarmReset = MessageDialog.openQuestion(Display.getDefault().getActiveShell(), 	        			   
		        			 selectedDevice().getDeviceName(), 
		        			 NLS.bind(Messages.warmResetDeviceConfirmation_MESSAGE_TEXT, selectedDevice().getDeviceName()));
		        	// if user confirmed the action
			        if (continueWithWarmReset) {
			        	try { 		        
			        	   ProgressMonitorDialog origResetMonitorDialog = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
				           origResetMonitorDialog.setOpenOnRun(true);
				           // The call is forked and non-cancelable: the reset runs off the UI
				           // thread while this call blocks until it ends. Any exception thrown by
				           // the runnable arrives here wrapped in an InvocationTargetException.
				           origResetMonitorDialog.run(true, false, new WarmResetProgressThread(projectName));
				    	
				           // after the warm reset, run the ShowDiagnostics action
				           ShowDiagnostics.run();
				        }
				        catch(InterruptedException interruptedEx) {						
				        	ExceptionLogger.logException(interruptedEx);
				        }    	
				        catch(InvocationTargetException invocationEx) {
				        	// On this path ShowDiagnostics is also skipped, because the exception
				        	// leaves the try block before that call is reached.
				        	ExceptionLogger.rethrow(invocationEx);
				        }			   
			        }		             
		        }
		     });
         }
      }
	}
	
	private class WarmResetProgressThread implements IRunnableWithProgress { 
		
		private String _projectName;
		
		public WarmResetProgressThread(String projectName) { 
			
			_projectName = projectName;
		}

	    public void run(IProgressMonitor monitor) {
	    	try {
	    		
	    		monitor.beginTask(NLS.bind(Messages.warmResetProgressDialogMessage_MESSAGE_TEXT, selectedDevice().getDeviceName()), IProgressMonitor.UNKNOWN);
			       
			    final LEDStatesVariableWatchProcess ledProcess = LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess();
			    ledProcess.unsubscribeForDevice(selectedDevice());
				
				// Unlike the project-level reset, this overload takes no CountDownLatch, and the
				// parameter flag is passed as false.
				ResetDeviceService.instance().performWarmReset(selectedDevice(), _projectName, false);		
				monitor.done();
	    	}
			catch (Exception interruptedEx) {
				ExceptionLogger.logException(interruptedEx);
				PlatformCorePlugin.getLogger(WarmResetAction.class).error(interruptedEx.getMessage(), interruptedEx);
				throw new RuntimeException(interruptedEx);
			}
	    }
	}
	
	
	@Override
	public void selectionChanged(IAction action, ISelection selection) {			
		// The checker runs after the base call, so its enabled state is the last one applied to
		// the action.
		super.selectionChanged(action, selection);			
		// enable or disable the warm reset action depending on the selection
		NetworkManagerActionChecker.setActionEnabledState(action, selection, IDDFService.OnlineAction.DEVICE_WARM_RESET);						
	}
}
