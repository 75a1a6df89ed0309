/*
 * Toolbar action that starts controlling the variables selected in a watch list view and listens
 * to the shared control factory for errors. The constructor registers the action with the factory
 * singleton, and stopListening must be called to remove it again. Sync and reachability errors
 * show an error dialog only while the factory's shared flag is unset, and then enable the action
 * again. Logic errors disable it.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.VariableForceStateException;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IVariableControlFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableControlFactory;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.internal.Workbench;

public class ControlVariable extends Action 
	implements IVariableControlFeatureLogicListener
{
	private WatchListView _view;
	
	/**
	 * 
	 * @param view
	 */
	public ControlVariable(WatchListView view)
	{		
		super(ResourceMessages.ControlVariable_LABEL);
		VariableControlFactory.getInstance().addFeatureListener(this);
		
		this.setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.controlvariable"));
		this.setToolTipText(ResourceMessages.ControlVariable_TOOLTIP);
		this.setEnabled(true);
		
		_view = view;
	}
	
	@Override
	public void handleControlFeatureEvent(ControlFeatureEvent event, String entityName)
	{		
	}
	
	@Override
	public void handleSyncError(String message)
	{
		// The flag lives on the shared factory, so every action listening to it sees the same
		// value. The per-list control action clears it just before it starts controlling, which
		// lets one dialog appear per attempt.
		if (!VariableControlFactory.getInstance().isErrorDialogAlreadyShown()){
			VariableControlFactory.getInstance().setErrorDialogAlreadyShown(true);
			displayErrorDialog(ResourceMessages.MSG_CONTROL_SYNC_ERROR + " " +
					ResourceMessages.DEVICE_ISNOT_IN_SYNC_MESSAGE_VER2);	
		}
		// The action is enabled again even when no dialog was shown, so the user can retry after
		// the error.
		this.setEnabled(true);
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.debug.logic.controlforce.IVariableControlFeatureLogicListener#handleDeviceNotReachableError(java.lang.String)
	 */
	@Override
	public void handleDeviceNotReachableError(String message)
	{
		if (!VariableControlFactory.getInstance().isErrorDialogAlreadyShown()){
			VariableControlFactory.getInstance().setErrorDialogAlreadyShown(true);
			displayErrorDialog(ResourceMessages.MSG_CONTROL_SYNC_ERROR + " " +
					ResourceMessages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER2);	
		}
		this.setEnabled(true);
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.debug.logic.controlforce.IVariableControlFeatureLogicListener#handleLogicError(java.lang.String)
	 */
	@Override
	public void handleLogicError(String message)
	{
		// consider this as logic error so disable the actions
		this.setEnabled(false);
	}
	
	private void displayErrorDialog(final String errorMessage)
	{
		// asyncExec queues the dialog on the UI thread, so this callback can run on a background
		// thread and returns without waiting for the user to close the dialog.
		Display.getDefault().asyncExec(()-> {
			MessageDialog.openError(
				Workbench.getInstance().getDisplay().getActiveShell(),	
				ResourceMessages.MSGBOX_TITLE_VWatchError,
				errorMessage);		
		});
		
	}
	
	@Override
	public void stopListening() {
		VariableControlFactory.getInstance().removeFeatureListener(this);
	}
	
	@Override
	public void run()
	{
		super.run();

		//disabled while the control call is running
		this.setEnabled(false);
		
		// A start failure leaves the action disabled. In this class only the sync and reachability
		// callbacks enable it again.
		try {
			
			ForceControlUtils.startControllingVariables(_view
					.getVarSelectionExcludingVarElements());
		} catch (VariableForceStateException e) {
			setEnabled(false);
		}
		
	}	
	
	

}
