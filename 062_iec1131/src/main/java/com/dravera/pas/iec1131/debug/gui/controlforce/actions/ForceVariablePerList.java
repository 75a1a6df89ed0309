/*
 * Action that starts forcing the variables in the watch lists selected in the view. It checks for
 * a blocking online action and for sync with the online program. It then splits the variables into
 * those that join force jobs already running and those that need a new job. The jobs are then
 * added to and started on a new background thread, so the UI thread does not wait. Unlike the
 * other actions, run never disables this action.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.controlforce.dialogs.ForceGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IVariableForceFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.action.Action;

public class ForceVariablePerList extends Action implements IVariableForceFeatureLogicListener
{

	protected WatchListView _view;

	/**
	 * Constructor
	 */
	public ForceVariablePerList(WatchListView view)
	{
		super(ResourceMessages.ForceVariables_LABEL);

		_view = view;

		VariableForceFactory.getInstance().addFeatureListener(this);

		this.setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.forcevariable"));

		this.setToolTipText(ResourceMessages.ForceVariables_TOOLTIP);
		this.setEnabled(true);
	}

	@Override
	public void stopListening()
	{
		VariableForceFactory.getInstance().removeFeatureListener(this);
	}

	@Override
	public void run()
	{
		super.run();

		// If another blocking online action is running, run returns at once, having passed the
		// helper the cannot-force message.
		if (DebugGUIUtilities.isBlockingOnlineActionRunning(ResourceMessages.VW_CANNOT_FORCE_msg))
		{
			return;
		}

		List<WatchList> lists = _view.getListsFromSelection();

		// The sync check runs on the selected lists with the DPDVAR filter. If it fails, run
		// returns without starting or updating any job.
		if (!WatchListFactory.getInstance().isSyncWithOnlineProgram(lists, 
				LogicUtils.WatchListFilter.FILTER_DPDVAR))
		{
			return;
		}

		if (!lists.isEmpty())
		{
			// The helper fills this map, linking each running force manager to the variables it
			// should take on.
			final Map<VariableForceManager, List<WatchedVariable>> varsToUpdate = new HashMap<>();
			// Variables already handled by a running job land in varsToUpdate; the returned list
			// holds the ones that still need a new job.
			final List<WatchedVariable> selectedVars = ForceGUIUtilities.handleCurrentForceJobsForStartForce(
					VariableForceFactory.getInstance().getForcingVariablesInLists(lists), varsToUpdate);
			if (!varsToUpdate.isEmpty() || !selectedVars.isEmpty())
			{
				// add to existing force jobs and start the new ones off the UI thread
				Thread t = new Thread(new Runnable() {
					@Override
					public void run()
					{
						// Each existing job receives only the variables mapped to its own manager.
						for(VariableForceManager manager : varsToUpdate.keySet()){
							manager.addVariablesToExistingJob(varsToUpdate.get(manager));
						}
						if(!selectedVars.isEmpty() )
						{
							// Clearing the shared flag lets the first sync or reachability error
							// from this start show a dialog in the actions listening to the force
							// factory.
							VariableForceFactory.getInstance().setErrorDialogAlreadyShown(false);
							VariableForceFactory.getInstance().startForcingVariables(selectedVars);
							// The view is refreshed only after new jobs start. Adding variables to
							// existing jobs triggers no refresh here.
							WatchViewController.getInstance().refreshView();
						}
					}
				});
				t.start();
			}
		}
	}
}
