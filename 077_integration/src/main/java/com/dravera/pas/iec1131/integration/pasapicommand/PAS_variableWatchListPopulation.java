/*
 * Adds a batch of variables, given as path strings, to a named watch list and to every other
 * loaded watch list that lacks them, each bound to the end-of-cycle trigger. startCommand first
 * reloads the active project's stored watch lists and triggers. Each load runs inside a
 * non-undoable EMF operation executed through the project manager's operation history, before any
 * trigger lookup. Each name is then split into a path, added through the shared
 * VariableWatchLogicControl singleton, and appended to the end of each list not yet holding it.
 * inspectCommand and stopCommand do nothing and return null.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.debug.gui.triggers.TriggersController;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * This command populates the variable watch list
 *
 */
public class PAS_variableWatchListPopulation extends BasePASAPICommand {
	private VariableWatchLogicControl _logicController =  null;
	/**
	 * Id of the trigger every added variable is bound to; if it is missing after loading, the
	 * Assert in startCommand throws and no result map is returned, though variables added before
	 * that stay added.
	 */
	public final static String END_CYCLE_ID = "EndOfCycle";


	public PAS_variableWatchListPopulation() {
		_logicController = VariableWatchLogicControl.getInstance();
	}

	@Override
	public String getCommandNamespace() {

		return "pas.server.api.online.variablewatchlistpopulation";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {

		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {

		System.out.println("PAS_variableWatchListPopulation command :: startCommand");

		//Load all watch lists
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// With no active project the loads are skipped and whatever lists and triggers the
		// singletons already hold are used.
		if (project != null){
			loadWatchListRoot(project);
			loadTriggerRoot(project);
		}

		Map<String, Object> methodResult = new HashMap<String, Object>();
		@SuppressWarnings("unchecked")
		List<String> varsToWatch = (List<String>) getParamData().get("variableNames");
		String listToAddTo = (String) getParamData().get("variableListName");
		// Fetched once, after loading and before any variable is added.
		List<WatchList> newLists = VariableWatchLogicControl.getInstance().getLists();

		for(int i = 0; i < varsToWatch.size(); i++) {
			List<String> transformedPath = DebugLogicUtilities.stringToArray(varsToWatch.get(i));
			Trigger trigger = TriggersController.getInstance().getTriggerByID(END_CYCLE_ID);
			Assert.isTrue(trigger != null, "The trigger for id " + END_CYCLE_ID + " is null.");
			// The trigger is looked up again for each variable, and the Assert stops a null
			// trigger from reaching addVariable.
			WatchedVariable newVar = _logicController.addVariable(trigger,transformedPath, listToAddTo, true);

			// When addVariable returns null the variable is not copied into the other lists.
			if(newVar != null){
				for (WatchList list : newLists) {
					// The contains check keeps the same instance from being added twice; the index
					// is the current size, so a list holding 3 variables gets it at index 3, the
					// end.
					if(! list.getVariables().contains(newVar) ){
						int size = list.getVariables().size();
						_logicController.addVariableToWatchListWithIndex(newVar, list, size);
					}
				}
			}
		}

		// Success is reported whatever addVariable returned, even if it was null for every name.
		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "");
		setCommandExecuted(true);

		Activator.getLogger().debug("End PAS_variableWatchListPopulation command :: startCommand () method.");
		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	private void loadTriggerRoot(final IPasProject project) {
		final TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		IOperationHistory oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();
		// The load runs as a NoUndoEMFOperation on the workspace editing domain, executed with no
		// progress monitor and no info.
		IUndoableOperation operation = new NoUndoEMFOperation(ted, "loadWatchListRoot") { // create the operation
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				TriggersController.getInstance().loadStoredTriggers(project);
				return Status.OK_STATUS;
			}
		};
		try {
			oh.execute(operation, null, null);
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
	}

	private void loadWatchListRoot(final IPasProject project) {
		final TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		IOperationHistory oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();
		IUndoableOperation operation = new NoUndoEMFOperation(ted, "loadWatchListRoot") { // create the operation
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				VariableWatchLogicControl logicController = VariableWatchLogicControl.getInstance();
				logicController.loadStoredLists(project);
				return Status.OK_STATUS;
			}
		};
		try {
			oh.execute(operation, null, null);
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
	}

}
