/*
 * Runs a variable watch as a command with a lifecycle: initialise builds a named watch list from
 * the parameter map, startCommand subscribes to it, inspectCommand reads the current values, and
 * stopCommand unsubscribes and removes the list. Each requested path is registered with the shared
 * watch logic, and a path it cannot resolve becomes a placeholder variable whose name carries the
 * "VARNOTINSYSTEM." marker. The start, inspect and stop steps each poll volatile flags in a sleep
 * loop. Those flags are set by the handleFeatureEvent callback, but only for events whose list id
 * matches this command's list. initialise must run before the other steps, because they all use
 * the list it creates.
 */
package com.dravera.pas.iec1131.integration.pasapicommand.internal;

import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.triggers.TriggersController;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableControlManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.integration.interfaces.I1131VariableWatch;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.treehierarchy.InstanceTreeUtils;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class InternalVariableWatchCommand extends AbstractVariableCommand
		implements IDebugFeatureLogicListener, I1131VariableWatch {

	/**
	 * One entry per requested path, in request order, placeholders included; inspectCommand
	 * reports names and values in this same order.
	 */
	List<WatchedVariable> _internalVarWatchList = null;
	/**
	 * Raw requested paths for which addVariable returned null; the whole list is stored in the
	 * test results under the watch list name.
	 */
	List<String> _internalInvalidVars = null;
	VariableWatchLogicControl _logicController = null;
	/**
	 * One flag serves two waits: it is set true by both FEATURE_STARTED and FEATURE_STOPPED, so
	 * startCommand and stopCommand each reset it to false before polling. isWatchingList also
	 * reports it.
	 */
	volatile boolean _successfulVarWatchSubscription = false;
	/**
	 * Set by FEATURE_UPDATED and reset at the start of inspectCommand, so only an update that
	 * arrives after the inspect call began ends that wait.
	 */
	volatile boolean _valuesHaveBeenRead = false;
	/**
	 * Set by handleLogicError and cleared by startCommand; it lets startCommand report the logic
	 * message instead of a timeout.
	 */
	private boolean _logicError = false;
	private String _logicErrorString = "";
	private WatchList _watchList;
	/**
	 * Kept apart from _watchList so handleFeatureEvent can match incoming list ids against it.
	 */
	private String _watchListId;
	// wait up to 20 seconds for the values to be read:
	// up to 200 checks, 100 ms apart
	private final int VALUE_READ_CHECK_LOOP = 200;
	/**
	 * 200 checks at 100 ms each gives the 20 second limit used by inspectCommand.
	 */
	private final int VALUE_READ_CHECK_INTERVAL = 100;

	public InternalVariableWatchCommand() {
		// The watch lists and triggers are held by shared singleton controllers, not by this
		// command.
		_logicController = VariableWatchLogicControl.getInstance();
		_internalVarWatchList = new ArrayList<WatchedVariable>();
		_internalInvalidVars = new ArrayList<String>();
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean initialise(Map<String, Object> newParamData, IPASAPIManager newManager) {
		super.initialise(newParamData, newManager);

		boolean useRealDebugger = true;
		// The pre-check is skipped when the "eclipse.commands" system property contains
		// "FakeDebugger", compared without regard to case.
		if (System.getProperty("eclipse.commands").toUpperCase().indexOf(("FakeDebugger").toUpperCase()) != -1) {
			useRealDebugger = false;
		}

		if (useRealDebugger)
			VariableWatchManager.performStartPreCheck();

		// The stored watch lists and triggers are loaded before the trigger is looked up by id.
		// With no active project nothing is loaded, and the lookup relies on whatever the
		// controllers already hold.
		final IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project != null) {
			loadWatchListRoot(project);
			loadTriggerRoot(project);
		}

		String triggerType = (String) getParamData().get("VariableWatchTrigger");
		Trigger trigger = TriggersController.getInstance().getTriggerByID(triggerType);
		// An unknown trigger id fails the assertion here, before any list is created.
		Assert.isTrue(trigger != null, "The trigger for id " + triggerType + " is null.");

		String watchListName = (String) getParamData().get("VariableWatchListName");
		VariableWatchLogicControl variableWatchLogicControl = VariableWatchLogicControl.getInstance();
		// Removing any list with the same name first means running the command twice with one name
		// replaces the list instead of adding a duplicate.
		variableWatchLogicControl.removeList(watchListName);
		_watchList = ModelFactoryImpl.init().createWatchList();
		_watchList.setListName(watchListName);
		variableWatchLogicControl.addList(_watchList);
		_watchListId = _watchList.getId();

		List<String> varsToWatch = (List<String>) getParamData().get("VariableWatchVars");
		String format = (String) getParamData().get("VariableWatchVarsFormat");

		for (String varToWatch : varsToWatch) {

			// A path whose first element is "pss4000" is used as it stands; any other path is
			// converted by getGuiIpath. For an empty path iPath stays null and is passed to
			// addVariable as null.
			List<String> transformedPath = DebugLogicUtilities.stringToArray(varToWatch);
			List<String> iPath = null;

			if (transformedPath.size() > 0) {
				// check first element for pss4000, if this exists no need to
				// transform to new ipath
				if (transformedPath.get(0).contentEquals("pss4000")) {
					iPath = transformedPath;
				} else {
					// now have new instance path
					iPath = getGuiIpath(varToWatch);
				}
			}

			// A null return means the path could not be added. A placeholder is then built so the
			// variable still gets a slot in the results, and its "VARNOTINSYSTEM." prefix is what
			// the later checks look for.
			WatchedVariable watchedVar = _logicController.addVariable(trigger, iPath, _watchList.getListName(), true);
			if (watchedVar == null) {
				watchedVar = ModelFactoryImpl.init().createWatchedVariable();
				watchedVar.setVarName("VARNOTINSYSTEM." + varToWatch);
				watchedVar.setType("");
				watchedVar.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());
				_internalInvalidVars.add(varToWatch);
			}

			final WatchedVariable displayedVar = watchedVar;
			// The format is set through a NoUndoEMFOperation on the workspace operation history,
			// so the model change runs inside that domain's transaction. A failure is logged and
			// the loop goes on.
			IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
					"Set Variable Watch List Display Format") {

				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					displayedVar.getDisplayedFormat().setFormat(FormatTypes.getByName(format));
					return Status.OK_STATUS;
				}
			};

			try {
				PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException((Exception) e);
				e.printStackTrace();
			}

			// Runs on each iteration, so the results entry is put again with the same list object
			// as more invalid paths are added.
			if (_internalInvalidVars.size() > 0) {
				getTestResults().put(_watchList.getListName(), _internalInvalidVars);
			}
			_internalVarWatchList.add(watchedVar);
		}
		boolean result = false;
		// A failed pre-check ends initialise with false before the in-system check runs.
		if (!VariableControlManager.performStartPreCheck(_internalVarWatchList)) {
			getLogger().error("Pre Check Before Watch Failed");
			return false;
		}

		// Check that the watch list contains at least one variable in the system

		boolean atLeastOneVarInSystem = false;
		// initialise succeeds only if some variable lacks both markers. For example, if every
		// requested path failed to resolve, each name starts with "VARNOTINSYSTEM." and the result
		// is false.
		for (WatchedVariable var : _internalVarWatchList) {
			if (var == null)
				continue;

			String name = var.getVarName();
			if (name.indexOf("VARNOTINSYSTEM.") == -1
					&& name.indexOf("SCANNETNEEDED.") == -1) {
				atLeastOneVarInSystem = true;
				break;
			}
		}

		result = atLeastOneVarInSystem;
		return result;
	}

	/*
	 * Returns the name of the device owning the resource the variable refers
	 * to, or an empty string
	 */

	public static String getDeviceName(IMVariable pouMarkerInstance) {
		Assert.isNotNull(pouMarkerInstance);
		Assert.isNotNull(pouMarkerInstance.getReferencedExec());
		IMExecution execution = pouMarkerInstance.getReferencedExec();

		String result = "";
		// Only a Resource execution yields a name; the resource's container must adapt to an SSP
		// device, or the assertion fails.
		if (execution instanceof Resource) {
			Resource resource = (Resource) execution;
			ISSPDeviceService sspDeviceService = PASServicePlugin
					.getPASService(ISSPDeviceService.class);
			Assert.isTrue(sspDeviceService.isAdaptableToSSPDevice(resource.eContainer()));
			ISSPDevice sspDevice = sspDeviceService.adapt(resource.eContainer());
			result = sspDevice.getName();
		}
		return result;
	}

	/**
	 * Loads the project's stored triggers inside a NoUndoEMFOperation on the project manager's
	 * editing domain. An ExecutionException is logged and not rethrown, so initialise continues.
	 */
	private void loadTriggerRoot(final IPasProject project) {
		final TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		final IOperationHistory oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();

		final IUndoableOperation operation = new NoUndoEMFOperation(ted, "loadWatchListRoot") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				TriggersController.getInstance().loadStoredTriggers(project);
				return Status.OK_STATUS;
			}

		};

		try {
			oh.execute(operation, null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}
	}

	/**
	 * Same as loadTriggerRoot, but loads the stored watch lists into the shared logic controller.
	 */
	private void loadWatchListRoot(final IPasProject project) {
		final TransactionalEditingDomain ted = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		final IOperationHistory oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();

		final IUndoableOperation operation = new NoUndoEMFOperation(ted, "loadWatchListRoot") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				_logicController.loadStoredLists(project);
				return Status.OK_STATUS;
			}

		};

		try {
			oh.execute(operation, null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException((Exception) e);
			e.printStackTrace();
		}
	}

	@Override
	public String getCommandNamespace() {
		// No namespace is supplied; the method returns null.
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start InternalVariableWatchCommand :: startCommand () method.");

		// The listener is registered before watching starts so the FEATURE_STARTED event for this
		// list is not missed.
		WatchListFactory.getInstance().addFeatureListener(this);

		_successfulVarWatchSubscription = false;
		_logicError = false;
		_logicErrorString = "";

		// A manager is created and started only when the list is not already being watched; a null
		// manager leaves it unstarted and the wait below runs to its limit.
		if (!WatchListFactory.getInstance().isWatchingList(_watchList.getId())) {
			VariableWatchManager manager = WatchListFactory.getInstance().createWatchList(_watchList.getId());

			if (manager != null) {
				manager.startWatching();
			}
		}

		// Waits up to 60 checks one second apart, about 60 seconds. An interrupted sleep does not
		// advance the counter, so interrupts make the wait longer.
		int SUBSCRIPTION_CHECK_WAIT_PERIOD = 1000;
		int SUBSCRIPTION_CHECK_LIMIT = 60;
		int timeoutIter = 0;
		while (!_successfulVarWatchSubscription && timeoutIter < SUBSCRIPTION_CHECK_LIMIT) {
			try {
				Thread.sleep(SUBSCRIPTION_CHECK_WAIT_PERIOD);
				timeoutIter++;
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				Activator.getLogger()
						.debug("InternalVariableWatchCommand - sleep exception = ." + e.toString());
			}
		}

		Map<String, Object> methodResult = new HashMap<String, Object>();

		// Without a subscription, a reported logic error takes precedence over the timeout
		// message.
		if (!_successfulVarWatchSubscription) {
			if (_logicError) {
				Activator.getLogger().debug(
						"InternalVariableWatchCommand - variable watch subscription failure - " + _logicErrorString);
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage",
						"Variable Watch Subscription failed - " + _logicErrorString);
				return methodResult;
			} else {
				Activator.getLogger().debug(
						"InternalVariableWatchCommand - variable watch subscription failure - Timeout occured after 30 seconds.");
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Variable Watch Subscription failed - Timeout occured after 30 seconds.");
				return methodResult;
			}
		}

		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "");
		// The command is marked as executed only on a successful subscription.
		setCommandExecuted(true);

		System.out.println("InternalVariableWatchCommand :: startCommand");

		Activator.getLogger().debug("End InternalVariableWatchCommand :: startCommand () method.");

		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {

		Activator.getLogger().debug("Start InternalVariableWatchCommand :: inspectCommand () method.");

		Map<String, Object> methodResult = new HashMap<String, Object>();

		List<String> watchedVars = new ArrayList<String>();
		List<String> watchedValues = new ArrayList<String>();

		Activator.getLogger().debug("Setting _valuesHadBeenRead to false");
		// Reset before waiting, so an update received before this call does not end the wait.
		_valuesHaveBeenRead = false;

		int timeoutIter = 0;
		// Waits up to 200 checks at 100 ms each; as in startCommand, an interrupted sleep does not
		// count.
		while (!_valuesHaveBeenRead && timeoutIter < VALUE_READ_CHECK_LOOP) {
			Activator.getLogger().debug(
					"_valuesHadBeenRead = " + _valuesHaveBeenRead + " , timeoutIter = " + String.valueOf(timeoutIter));

			try {
				Thread.sleep(VALUE_READ_CHECK_INTERVAL);
				timeoutIter++;
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				Activator.getLogger()
						.debug("InternalVariableWatchCommand - sleep exception = ." + e.toString());
			}
		}

		if (!_valuesHaveBeenRead) {
			Activator.getLogger().debug(
					"InternalVariableWatchCommand - variable watch subscription poll refresh failure - Timeout occured.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage",
					"InternalVariableWatchCommand - variable watch subscription poll refresh failure - Timeout occured.");
			return methodResult;
		}

		Activator.getLogger().debug("InternalVariableWatchCommand Poll Data Received");

		for (WatchedVariable watchedVar : _internalVarWatchList) {
			// The manager is looked up again for each variable and is used only for valid
			// variables.
			VariableWatchManager manager = WatchListFactory.getInstance()
					.getVariableWatchManagerForList(_watchList.getId());
			AFormattableValue watchedValue = null;
			boolean varIsValid = false;
			if (watchedVar != null) {
				String varName = watchedVar.getVarName();
				// Here the check is for "VARNOTINSYSTEM" without the dot, unlike the check in
				// initialise.
				if (varName.indexOf("VARNOTINSYSTEM") == -1
						&& varName.indexOf("SCANNETNEEDED.") == -1) {
					varIsValid = true;
				}
			}

			if (varIsValid) {
				watchedValue = manager.getWatchedValue(watchedVar);
			}

			String variableValue;

			// A value is formatted only when one exists and reports no error. An
			// InvalidFormatException gives "Invalid Format", and any other exception leaves
			// "Unknown".
			if (watchedValue != null && watchedValue.getError() == null) {
				variableValue = "Unknown";
				try {
					if (watchedValue != null) {
						// set the format to a valid format if identified to
						// be indeterminate
						if (watchedVar.getDisplayedFormat().getFormat() == FormatTypes.INDETERMINATE) {
							updateWatchedVariableDisplayFormat(watchedVar, watchedValue);
						}

						variableValue = watchedValue
								.getFormattedValue(watchedVar.getDisplayedFormat().getFormat());
					}
				} catch (InvalidFormatException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
					variableValue = "Invalid Format";
				} catch (Exception e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			} else {
				// Covers a valid variable that returned no value or an error, and every
				// placeholder; their value is "Error" unless it is replaced below.
				String varName = watchedVar.getVarName();
				// no value is read for variables that are not in the system
				String varError = watchedValue != null ? watchedValue.getError() : null;
				Activator.getLogger().debug( "Watched Variable [" + varName + "]" + " : Value Error[" + varError	+ "]");
				variableValue = "Error";
			}

			// Valid names starting with "pss4000" are reported as they are. Other valid names are
			// rebuilt from the instance path, turned into a GUI path, resolved in the debug
			// instance tree and reported as the node's raw instance path.
			String variableName = "";
			if (watchedVar != null) {
				if (varIsValid) {
					if (watchedVar.getVarName().startsWith("pss4000")) {
						variableName = watchedVar.getVarName();
					} else {
						variableName = DebugLogicUtilities.arrayToString(watchedVar.getInstancePath());
						variableName = DebugLogicUtilities.transformIPathToGuiIPath(variableName);
						IPlatformInstanceTreeNode root = DebugInstanceTreeOrganiser.getInstance().getInstanceTree(true);
						IPlatformInstanceTreeNode itNode = DebugInstanceTreeOrganiser.getInstance().getTreeNodeOptimized(root, variableName);
						variableName = InstanceTreeUtils.getInstance().getRawInstancePath(itNode);
					}
				} else {
					// A "SCANNETNEEDED." variable keeps its full name, and its value is replaced
					// by a message asking for a network scan.
					if (watchedVar.getVarName().startsWith("SCANNETNEEDED.")) {
						variableName = watchedVar.getVarName();
						variableValue = "Need to run  scan network command";
					} else {
						variableName = watchedVar.getVarName();
						StringTokenizer st = new StringTokenizer(variableName, ".");
						// The marker counts as one token, so fewer than 5 tokens means fewer than
						// four requested parts. Only the text after the first dot is kept;
						// "VARNOTINSYSTEM.a.b" becomes "a.b".
						if (st.countTokens() < 5) {
							variableName = variableName.substring(variableName.indexOf('.') + 1);
						} else {
							st.nextToken();
							String network = st.nextToken();
							String device = st.nextToken();
							// The name is "VARNOTINSYSTEM." plus the requested path, so the first
							// token is that marker and is skipped. The next four tokens are reported
							// as network.device.resource.variable, and any further segments are
							// dropped. For example, "VARNOTINSYSTEM.net.dev.res.var.x" is reported as
							// "net.dev.res.var". A requested path with fewer than four
							// dot-separated parts is reported as requested.
							String resource = st.nextToken();
							String variable = st.nextToken();
							variableName = network + "." + device + "." + resource + "." + variable;
						}
						// The value of a placeholder is replaced by "NotInSystem", whatever the
						// value branch above set.
						variableValue = "NotInSystem";
					}
				}
			}

			// Both lists grow together, so the name and value for a variable share the same index.
			watchedVars.add(variableName);
			watchedValues.add(variableValue);

		}

		// A completed read always reports success, even if some entries are "Error", "NotInSystem"
		// or "Invalid Format".
		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "");
		methodResult.put("WatchedVariables", watchedVars);
		methodResult.put("WatchedValues", watchedValues);

		System.out.println("InternalVariableWatchCommand :: inspectCommand");

		Activator.getLogger().debug("End InternalVariableWatchCommand :: inspectCommand () method.");

		return methodResult;
	}

	/*
	 * Sets the display format of the watched variable to the default format of
	 * its value
	 */
	private void updateWatchedVariableDisplayFormat(final WatchedVariable watchedVar,
			final AFormattableValue watchedValue) {
		// The change runs as a NoUndoEMFOperation on the workspace operation history. A failure is
		// logged, and inspectCommand then formats with the format left unchanged.
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
				"Set Variable Watch List Display Format") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				watchedVar.getDisplayedFormat().setFormat(watchedValue.getDefaultFormat());
				return Status.OK_STATUS;
			}
		};

		try {
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {

		Activator.getLogger().debug("Start InternalVariableWatchCommand :: stopCommand () method.");

		// Reset before stopping, because FEATURE_STOPPED sets this same flag to true to confirm
		// the stop. The wait is 20 checks at 500 ms, about 10 seconds.
		_successfulVarWatchSubscription = false;
		WatchListFactory.getInstance().stopWatchingList(_watchList.getId());
		int SUBSCRIPTION_CHECK_WAIT_PERIOD = 500;
		int SUBSCRIPTION_CHECK_LIMIT = 20;
		int timeoutIter = 0;
		while (!_successfulVarWatchSubscription && timeoutIter < SUBSCRIPTION_CHECK_LIMIT) {
			try {
				Thread.sleep(SUBSCRIPTION_CHECK_WAIT_PERIOD);
				timeoutIter++;
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				Activator.getLogger()
						.debug("InternalVariableWatchCommand - sleep exception = ." + e.toString());
			}
		}

		// The listener is removed whether or not the stop was confirmed.
		WatchListFactory.getInstance().removeFeatureListener(this);

		Map<String, Object> methodResult = new HashMap<String, Object>();

		if (!_successfulVarWatchSubscription) {
			Activator.getLogger().debug("InternalVariableWatchCommand - variable watch UnSubscription failure.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Variable Watch UnSubscription failed.");
			return methodResult;
		}

		Activator.getLogger().debug("End InternalVariableWatchCommand :: stopCommand () method.");

		methodResult.put("MethodResult", Boolean.TRUE);
		methodResult.put("MethodMessage", "");

		// The list is removed from the logic controller only after a confirmed stop; on failure it
		// stays registered.
		clearList();

		return methodResult;
	}

	/*
	 * Remove the existing list
	 */
	private void clearList() {
		// Matches by id without regard to case; if several lists match, the last one found is
		// removed.
		List<WatchList> currentWatchLists = _logicController.getLists();

		WatchList foundList = null;

		for (WatchList watchList : currentWatchLists) {
			if (watchList.getId().equalsIgnoreCase(_watchList.getId())) {
				foundList = watchList;
			}
		}

		if (foundList != null) {
			_logicController.removeList(foundList);
		}

	}

	@Override
	public void handleFeatureEvent(FeatureEvent event, String listID) {

		// Events for other lists are ignored; the list id is compared without regard to case.
		switch (event) {

		case FEATURE_STARTED:
			if (_watchListId.equalsIgnoreCase(listID)) {
				_successfulVarWatchSubscription = true;
				Activator.getLogger().debug("Feature Started: " + System.currentTimeMillis());
			}
			break;

		case FEATURE_STOPPED:
			if (_watchListId.equalsIgnoreCase(listID)) {
				_successfulVarWatchSubscription = true;
				Activator.getLogger().debug("Feature Stopped: " + System.currentTimeMillis());
			}

			break;
		case FEATURE_UPDATED:
			if (_watchListId.equalsIgnoreCase(listID)) {
				Activator.getLogger().debug("Feature Updated: " + _watchList.getListName());
				_valuesHaveBeenRead = true;
			}

			break;
		}

	}

	@Override
	public void handleValuesReceived(WatchedValues values) {
		// do nothing
	}

	@Override
	public void handleLogicError(String message) {
		// No list id is checked here, so any logic error passed to this listener ends a pending
		// start with a failure message.
		_logicError = true;
		_logicErrorString = message;

	}

	@Override
	public boolean isWatchingList() {
		// True after a start is confirmed, but also briefly after a confirmed stop, since both
		// events set the same flag.
		return _successfulVarWatchSubscription;
	}

}
