package com.dravera.pas.pmulti.diagram.custom.variablewatch.logic;

import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.IPMultiPowerflowEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Powerflow Subscription class.
 * Handles the incoming values and the process of subscription when reaching a timeout
 * or any other error case.
 * 
 * 
 */
public class PmultiVwSubscriptioner implements IVariableWatchSubscriptioner{

	/**
	 * The Powerflow viewer implementation reference
	 */
	private final IPMultiPowerflowEditor pfViewer;	
	
	/**
	 * Nr of RTS Timeout errors during the subscription process.
	 */
	private int _subscriptionTimeoutErrorsNo = 0;
	
	/**
	 * Nr of RTS Timeout errors during the polling process.
	 */
	private int _pollRefreshTimeoutErrorsNo = 0;
	
	/**
	 * If it's updating the Powerflow.
	 */
	private boolean _updatingPowerflow;

	/**
	 * The counters and the updating flag live in this one instance, which is shared by every
	 * server of a powerflow instance.
	 */
	public PmultiVwSubscriptioner(IPMultiPowerflowEditor pfViewer) {
		this.pfViewer = pfViewer;
	}

	/**
	 * Method that is called when new values are available in pooling mode.
	 * @param values
	 */
	public void handleNewValues(final WatchedValues values) {
				  
		if(values != null){
			if(values.getError()!=null){
				
				// In case of RTS Timeout errors during the polling process, the powerflow is synced after the third one
				if(values.getError().getCode() == OnlineErrorCodes.RTS_TIMEOUT){
					// Timeouts 1 and 2 are ignored, and the third resyncs and resets the count.
					// Valid values do not reset the count, so the timeouts need not be
					// consecutive. Any other error resyncs at once.
					_pollRefreshTimeoutErrorsNo++;
					if(_pollRefreshTimeoutErrorsNo > 2){
						_pollRefreshTimeoutErrorsNo = 0;
						syncPowerflow();
					}				
				}else{
					_pollRefreshTimeoutErrorsNo = 0;
					syncPowerflow();				
				}
			}else{
				// Values reach the viewer only when they carry no error.
				pfViewer.updateVWValue(values);
			}
		}
		
	}
	
	/**
	 * If the current thread is not in SWT Thread when it is requesting a Display
	 * we wrap the actual operation with a asyncExec of that Display.
	 */
	public void syncPowerflow() {
		// Does nothing unless the powerflow thread exists.
		if(pfViewer.getPfInstance().isPfStarted()){
			//inform the PMulti that we are updating and the VW must be stopped
			_updatingPowerflow = true;			
			
			// Only the diagram editor gets the error dialog. Other viewers only set the updating
			// flag.
			if (pfViewer instanceof PmultiPfDiagramEditor) {
				final Display display = ((PmultiPfDiagramEditor)pfViewer).getSite().getShell().getDisplay();
				// This is called from the polling side, so UI work is posted to the display
				// thread.
				display.asyncExec(
						new Runnable() {
							public void run() {
								// when the subscription is stopped because of a unresolved Timeout error we want to propagate this to the Diagram so it can be use this information
								((PmultiPfDiagramEditor) pfViewer).setVWStarted(false);
								MessageDialog.openError(display.getActiveShell(), PASmultiMessages.PowerflowDialog_ERROR, PASmultiMessages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE);							
							}
						});			
			}
		}
		
	}

	/**
	 * Method that is called at the subscription time (in our case it could be
	 * the first time the PF is run or an update process).
	 * On a timeout error the subscription is counted as retrying and the
	 * VW is marked as started again until the third timeout in a row.
	 */
	public void handleSubscribeResponse(final DebugError subscriptionError,
			final List<VariableError> varErrors)  
	{
		
		if(subscriptionError!=null){
			if(subscriptionError.getCode() == OnlineErrorCodes.RTS_TIMEOUT){
				// With timeouts 1 and 2 the watch is re-marked as started. On the third, only the
				// count is reset.
				_subscriptionTimeoutErrorsNo++;
				if(_subscriptionTimeoutErrorsNo > 2){
					//after too many timeouts nothing more is done for this VW server
					_subscriptionTimeoutErrorsNo = 0;
				}else{
					if (pfViewer instanceof PmultiPfDiagramEditor) {
						final Display display = ((PmultiPfDiagramEditor)pfViewer).getSite().getShell().getDisplay();
						display.asyncExec(
								new Runnable() {
									public void run() {
										// re-set the latest flag because we can have a subscription that is retrying than we need to know that in case he fails to reset the PF
										((PmultiPfDiagramEditor) pfViewer).setVWStarted(true);						
									}
								});		
						
					}
				}				
			}else{
				// Any other error restarts the timeout count.
				_subscriptionTimeoutErrorsNo = 0;
			}
		}
	}

	/**
	 * This method is called after the unsubscription process has happened. In our 
	 * case we use it to recognize when the PMulti asks to stop the VW to update 
	 * the PF in order to mark the VW as started again from this method.
	 */
	public void handleUnsubscribeResponse(DebugError unsubscriptionError) {
		
		// Only a successful unsubscribe that follows syncPowerflow re-marks the watch as started.
		// The flag is cleared for any viewer type.
		if(unsubscriptionError == null && _updatingPowerflow){
			if (pfViewer instanceof PmultiPfDiagramEditor) {
			
				final Display display = ((PmultiPfDiagramEditor)pfViewer).getSite().getShell().getDisplay();
				display.asyncExec(
								new Runnable() {
									public void run() {									
											((PmultiPfDiagramEditor) pfViewer).setVWStarted(true);
									}
								});			
			}
	
			_updatingPowerflow = false;
		}
	}

}
