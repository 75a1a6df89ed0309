/*
 * Toolbar action that starts forcing the variables selected in a watch list view and listens to
 * the shared force factory for errors. The constructor registers the action with the factory, and
 * stopListening removes it. Sync and reachability errors show an error dialog only while the
 * factory's shared flag is unset, and then enable the action again.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.VariableForceStateException;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IVariableForceFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceFactory;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.internal.Workbench;

public class ForceVariable extends Action 
	 implements IVariableForceFeatureLogicListener
{
	
	private WatchListView _view;
	
	/**
	 * @param view
	 */
	public ForceVariable(WatchListView view)
	{
		super(ResourceMessages.ForceVariable_LABEL);
		VariableForceFactory.getInstance().addFeatureListener(this);
		
		this.setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.forcevariable"));
		this.setToolTipText(ResourceMessages.ForceVariable_TOOLTIP);
		this.setEnabled(true);
		
		_view = view;
	}
	
	
	@Override
	public void handleSyncError(String message)
	{
		// The flag is set before the dialog is queued. A second error that arrives in the meantime
		// finds it already set and shows nothing.
		if (!VariableForceFactory.getInstance().isErrorDialogAlreadyShown())
		{
			VariableForceFactory.getInstance().setErrorDialogAlreadyShown(true);
			// syncExec blocks the calling thread until the UI thread runs this block. The block
			// itself only queues the dialog through asyncExec, so the caller never waits for the
			// user to close it.
			Display.getDefault().syncExec(()->{
				displayErrorDialog(ResourceMessages.MSG_FORCE_SYNC_ERROR + " " +
					ResourceMessages.DEVICE_ISNOT_IN_SYNC_MESSAGE_VER2);	          
		    });
		}
		this.setEnabled(true);
	}
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.debug.logic.controlforce.IVariableForceFeatureLogicListener#handleDeviceNotReachableError(java.lang.String)
	 */
	@Override
	public void handleDeviceNotReachableError(String message)
	{
		if (!VariableForceFactory.getInstance().isErrorDialogAlreadyShown()){
			VariableForceFactory.getInstance().setErrorDialogAlreadyShown(true);
			displayErrorDialog(ResourceMessages.MSG_FORCE_SYNC_ERROR + " " +
					ResourceMessages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER2);	
		}
		this.setEnabled(true);
	}
	
	private void displayErrorDialog(final String errorMessage)
	{
		Display.getDefault().asyncExec(()-> {
			MessageDialog.openError(
				Workbench.getInstance().getDisplay().getActiveShell(),	
				ResourceMessages.MSGBOX_TITLE_VWatchError,
				errorMessage);		
		});
		
	}	
	
	@Override
	public void run()
	{
		super.run();
		setEnabled(false);
		// If starting fails, the action is enabled again right away so the user can retry. A
		// successful start leaves it disabled until an error callback enables it.
		try {
			
			ForceControlUtils.startForcingVariables(_view
					.getVarSelectionExcludingVarElements(), 0L);
		} catch (VariableForceStateException e) {
			setEnabled(true);
		}
	}


	@Override
	public void stopListening()
	{ 
		VariableForceFactory.getInstance().removeFeatureListener(this); 
	}
}
