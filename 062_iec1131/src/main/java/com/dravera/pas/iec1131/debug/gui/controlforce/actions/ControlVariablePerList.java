/*
 * Action that starts controlling the variables in the watch lists selected in the view. run first
 * checks for a blocking online action. It then collects the variables through the control factory,
 * confirms they match the online program, asks for logon, and hands the result to the factory. The
 * action disables itself at the start of run and in every error callback, and nothing in this
 * class enables it again after construction.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.controlforce.dialogs.LogonUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IVariableControlFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableControlFactory;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.List;

import org.eclipse.jface.action.Action;

public class ControlVariablePerList extends Action implements IVariableControlFeatureLogicListener 
{
	
	private WatchListView _view;
	
	/**
	 * 
	 * @param view
	 */
	public ControlVariablePerList(WatchListView view)
	{
		super(ResourceMessages.ControlVariables_LABEL);
		
		_view = view;
		VariableControlFactory.getInstance().addFeatureListener(this);
		this.setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.controlvariable"));
		this.setToolTipText(ResourceMessages.ControlVariables_TOOLTIP);
		this.setEnabled(true);
	}
	@Override
	public void handleControlFeatureEvent(ControlFeatureEvent event, String entityName) {
	}
	
	@Override
	public void handleSyncError(String message)
	{
		//disable action;
		this.setEnabled(false);
	}
	
	@Override
	public void handleDeviceNotReachableError(String message)
	{
		//disable action;
		this.setEnabled(false);
	}
	
	@Override
	public void handleLogicError(String message)
	{
		// consider this as logic error so disable the actions
		this.setEnabled(false);
	}
	
	@Override
	public void stopListening(){ 
		VariableControlFactory.getInstance().removeFeatureListener(this);
	}
	
	@Override
	public void run()
	{
		super.run();
		this.setEnabled(false);

		// The helper is passed the cannot-control message. If another blocking online action is
		// running, run ends with the action still disabled.
		if (DebugGUIUtilities.isBlockingOnlineActionRunning(ResourceMessages.VW_CANNOT_CONTROL_msg))
		{
			this.setEnabled(false);
			return;
		}		
		List<WatchedVariable> varsToControl = null;
		List<WatchList> selectedLists = _view.getListsFromSelection();
		
		// With no list selected, varsToControl stays null. The null check further down then skips
		// both logon and start.
		if (!selectedLists.isEmpty())
		{
			varsToControl = VariableControlFactory.getInstance().getControllingVariablesInList(selectedLists);
		}		
		if (!WatchListFactory.getInstance().isSyncWithOnlineProgram(varsToControl))
		{
			//disable action;
			this.setEnabled(false);
			return;
		}

		if(varsToControl != null && !varsToControl.isEmpty()){
			// The list returned by the logon step replaces the collected variables and is the one
			// handed to the factory.
			varsToControl = LogonUtilities.handleLogon(varsToControl,
					ResourceMessages.MSG_FS_LOGON_REQUIRED_FOR_CONTROL,
					ResourceMessages.MSG_ST_LOGON_REQUIRED_FOR_CONTROL);
			// Clearing the shared flag before starting lets the next sync or reachability error
			// show a dialog again in the actions listening to the control factory.
			VariableControlFactory.getInstance().setErrorDialogAlreadyShown(false);
			VariableControlFactory.getInstance().startControllingVariables(varsToControl);
		}
		
	}	
}
