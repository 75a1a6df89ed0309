package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.debug.adapter.AdapterManager;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceServer;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.logic.synchronisation.IDebugSynchroniseService;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class is a singleton class representing a factory for retrieving other
 * force control related classed for which only one single instance must exist.
 * 
 */
public class VariableForceFactory implements IDebugSynchroniseService {

	private static VariableForceFactory _instance;

	private static Logger _logger = null;

	private final List<IVariableForceFeatureLogicListener> _forceListeners;
	private IVariableForceFeature _forceFeature;

	private boolean _useRealDebugger = true;

	/**
	 * Set once a sync or unreachable error dialog is shown for the current start, so the listeners
	 * show one dialog per start; reset before each start.
	 */
	private boolean _errorDialogAlreadyShown = false;

	// Key is VariableName. Value is Manager
	private ConcurrentHashMap<String, VariableForceManager> _forceManagers = null;

	/**
	 * Returns the single instance of the factory.
	 * 
	 * @return The instance of the factory.
	 */
	public static VariableForceFactory getInstance() {
		if (_instance == null) {
			_instance = new VariableForceFactory();
		}
		return _instance;
	}

	/**
	 * Private constructor that initialises the underlying feature interface.
	 */
	private VariableForceFactory() {
		// If the eclipse.commands property contains "FakeDebugger", in any casing, the "Fake
		// Force" debugger is chosen instead of "PLC Debugger".
		if (System.getProperty("eclipse.commands").toUpperCase().indexOf("FakeDebugger".toUpperCase()) != -1) {
			_useRealDebugger = false;
		}
		List<ADebugger> debuggers = AdapterManager.getRegisteredDebuggers();
		if (debuggers != null) {
			// When several registered debuggers match, the last one in the list wins. When none
			// match, _forceFeature stays null and getForceJobsForDevice returns null.
			for (ADebugger d : debuggers) {
				if (_useRealDebugger) {
					if (d != null) {
						if (d.getName().equals("PLC Debugger")
								&& d.isSupportedFeature(ADebugger.FeatureType.VariableForceFeature)) {
							_forceFeature = d.getVariableForceFeature();
						}
					}
				} else {
					if (d != null) {
						if (d.getName().equals("Fake Force")
								&& d.isSupportedFeature(ADebugger.FeatureType.VariableForceFeature)) {
							_forceFeature = d.getVariableForceFeature();
						}
					}
				}
			}
		} else {
			getLogger().error("No debuggers available");
		}
		_forceListeners = new ArrayList<IVariableForceFeatureLogicListener>();
		_forceManagers = new ConcurrentHashMap<String, VariableForceManager>();
		// Registering as an online proxy lets the sync worker call isPartOfOnlineOperation through
		// IDebugSynchroniseService.
		DebugSyncWorker.getInstance().addOnlineProxy(this);
	}

	/**
	 * Method that takes in a newly added Variable and applies the latest valid
	 * force jobs to it.
	 */
	public void applyLatestForceStatusForAddedVariable(WatchedVariable variable) {
		VariableForceManager manager = getManager(variable);
		if (manager != null) {
			manager.applyLatestForceStatusForAddedVariable(variable);
		}
	}

	/**
	 * Sends a Get All Existing Force Jobs request and returns a list of all
	 * existing force jobs.
	 * 
	 * @param entityId
	 *            - driver module ID from platform datamodel
	 * @param orderNumber
	 *            - machine order number from compiler
	 * @param releaseCycleNumber
	 *            - machine release cycle number from compiler
	 * @return List of force jobs that exist on the specified driver module
	 */
	public List<ForceJob> getForceJobsForDevice(String entityId, String orderNumber, int releaseCycleNumber) {
		if (_forceFeature != null) {
			return _forceFeature.getForceJobsForDevice(entityId, orderNumber, releaseCycleNumber);
		}
		return null;
	}

	/**
	 * Registers a logic listener to this component.
	 * 
	 * @param listener
	 *            The listener to be added.
	 */
	public void addFeatureListener(IVariableForceFeatureLogicListener listener) {
		_forceListeners.add(listener);
	}

	/**
	 * De-registers a logic listener from this component.
	 * 
	 * @param listener
	 *            The listener to be removed.
	 */
	public void removeFeatureListener(IVariableForceFeatureLogicListener listener) {
		if (_forceListeners.contains(listener)) {
			_forceListeners.remove(listener);
		}
	}

	/***
	 * Notify the force listeners of the problem.
	 * 
	 * @param error
	 *            - the error received from the force server call
	 * @param event
	 *            - the event type e.g. FEATURE_STOPPED
	 */
	public void handleForceError(DebugError error, IVariableForceFeatureLogicListener.ForceFeatureEvent event) {
		String message = ForceControlErrorMessagesWrapper.getErrorMessage(error, event);
		for (IVariableForceFeatureLogicListener listener : _forceListeners) {
			listener.handleLogicError(message);
		}
	}

	/***
	 * Notify the force listeners of the event.
	 * 
	 * @param event
	 *            - the event type e.g. FEATURE_STOPPED
	 * @param entityName
	 *            - the name passed on to the listeners
	 */
	public void sendEvent(IVariableForceFeatureLogicListener.ForceFeatureEvent event, String entityName) {
		// Iterating a snapshot array means a listener that adds or removes listeners inside its
		// callback cannot disturb this loop. Iterating the ArrayList itself would throw
		// ConcurrentModificationException.
		Object[] forceListenersArray = _forceListeners.toArray();
		for (int index = 0; index < forceListenersArray.length; index++) {
			IVariableForceFeatureLogicListener listener = (IVariableForceFeatureLogicListener) forceListenersArray[index];
			listener.handleForceFeatureEvent(event, entityName);
		}
	}

	/**
	 * Returns the logger.
	 * 
	 * @return
	 */
	public static Logger getLogger() {
		if (_logger == null) {
			// The logger is keyed to VariableWatchManager, so messages from this factory appear
			// under that logger's name.
			_logger = PlatformCorePlugin.getLogger(VariableWatchManager.class);
		}
		return _logger;
	}

	/**
	 * Check if any variable is being forced.
	 * 
	 * @return True if there are any forced variables, false otherwise.
	 */

	public boolean isForcingSomething() {
		for (VariableForceManager manager : _forceManagers.values()) {
			if (manager != null && manager.isForcing()) {
				return true;
			}
		}
		return false;
	}

	public void setForceValue(final WatchedVariable var, final String value) {

		// The prepare value is part of the model, so it is written inside a non-undoable operation
		// on the workspace editing domain. An ExecutionException is logged and printed but not
		// rethrown.
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(),
				"Set Force Value") {
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				var.setControlForcePrepareVal(value);
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * When a variable watch list is reloaded this method will be used to make
	 * sure that all variables associated with it reset their forcing and
	 * controlling attribute
	 */
	public void resetForcingAttributeForAllWatchedVariables() {
		List<WatchedVariable> variables = VariableWatchLogicControl.getInstance()
				.getAllWatchedVariablesExcludingNestedVariables();
		for (WatchedVariable variable : variables) {
			ForceControlLogicUtilities.setForceAttribute(variable, false);
		}
	}

	/**
	 * This method will refresh all forced variables. This means that every
	 * watched variable will set its forcing and controlling attribute
	 * correctly. The force value will also be refreshed.Note that this will
	 * only be called in the start forcing scenario. This is because when stop
	 * forcing is clicked on a particular set of variables that don't include
	 * all the forcing variables we still want to preserve the forcing
	 * attribute.
	 * 
	 * @param forceInfoContainer
	 *            - this contains details related to what we are forcing
	 */
	public void refreshAllForcedVariables(ForceRefreshInfoContainer forceInfoContainer) {
		Map<WatchedVariable, ForceJob> variableToJobs = forceInfoContainer.getVariableToJobs();
		List<WatchedVariable> matchedVars = forceInfoContainer.getMatchedVars();
		// Every watched variable, nested ones included, is cleared first. Only variables in
		// matchedVars end up flagged, so a variable that was forced before but is absent now loses
		// its flag.
		setAsNotForced(VariableWatchLogicControl.getInstance().getAllWatchedVariablesIncludingNestedVariables());
		for (WatchedVariable var : matchedVars) {
			ForceControlLogicUtilities.setForceAttribute(var, true);
			// Each matched variable must have an entry in variableToJobs.
			Collection<JobItem> items = variableToJobs.get(var).getJob().values();
			// We need to get the appropriate item to match this xml model
			// variable. We will also need to cast the runtime object.
			for (JobItem item : items) {
				String validFQVN = DebugLogicUtilities.getFullyQualifiedVariableName(var.getInstancePath());
				// Names are compared without regard to case, and only the first matching item sets
				// the value.
				if (item.getFullyQualifiedVariableName().equalsIgnoreCase(validFQVN)) {
					AValue valueOfItem = item.getValue();
					// Refer to comments below.
					String value = valueOfItem.getRuntimeValue().toString();
					if (valueOfItem instanceof BoolValue || valueOfItem instanceof RealValue
							|| valueOfItem instanceof LRealValue) {
						// A booleans/real values from the power logic will have
						// various different casings. We need to set a value
						// that will make synchronising consistent.This only
						// applies to real vals which can be in scientific
						// notation.
						value = ForceControlLogicUtilities.getFormattedValue(item);
					}
					setForceValue(var, value);
					break;
				}
			}
			// This replaces any existing manager for the variable with a new one bound to this
			// job.
			initialiseVariableWithForceManager(var, variableToJobs.get(var));
		}
		// Clean up the map when no force jobs remain.
		if (forceInfoContainer.getVariableToJobs().isEmpty()) {
			// With no jobs left, every manager is removed as a client from the feature and
			// dropped from the map.
			if (_forceFeature != null) {
				for (VariableForceManager manager : new HashSet<VariableForceManager>(_forceManagers.values())) {
					_forceFeature.removeVariableForceClient(manager);
				}
			}
			_forceManagers.clear();
		}
	}

	/**
	 * This method will recursively set all forcing variables as not forced.
	 * 
	 * @param allForcedVariables
	 *            - the list of all the forced variables at the moment
	 */
	private void setAsNotForced(List<WatchedVariable> allForcedVariables) {
		for (WatchedVariable var : allForcedVariables) {
			ForceControlLogicUtilities.setForceAttribute(var, false);
			// Recurses through all children, so a nested variable at any depth is cleared.
			setAsNotForced(var.getAllChildren(WatchedVariableImpl.class));
		}
	}

	/**
	 * Starts forcing all variables based on a list of watched variables.
	 * 
	 * @param variables
	 * @return int representing the number of force jobs successfully started
	 */
	public int startForcingVariables(Collection<WatchedVariable> variables) {
		// First pass: collect the extension variables of inputs that have a non-empty prepare
		// value. Example: if A has extension E and A's prepare value is "5", E is dropped even
		// when listed. If A's prepare value is empty, E stays.
		Set<String> extensionVarsFQVN = new HashSet<String>();
		IPlatformInstanceTreeNode root = DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true);
		for (WatchedVariable var : variables) {
			WatchedVariable extensionVar = ForceControlLogicUtilities
					.getVariableValidExtensionAsWatchedVariable(var.getInstancePath(), root);
			if (extensionVar != null) {
				// Prepare value of the variable will determine if its
				// extension variable is left out of forcing.
				if (var.getControlForcePrepareVal() != null && !var.getControlForcePrepareVal().isEmpty()) {
					extensionVarsFQVN.add(extensionVar.getFullyQualifiedName());
				}
			}
		}
		List<WatchedVariable> varsToRemove = new ArrayList<WatchedVariable>();
		for (WatchedVariable var : variables) {
			String fqvn = var.getFullyQualifiedName();
			for (String extensionVarFQVN : extensionVarsFQVN) {
				if (fqvn.equalsIgnoreCase(extensionVarFQVN)) {
					varsToRemove.add(var);
				}
			}
		}
		// This removes items from the caller's list itself.
		variables.removeAll(varsToRemove);
		variables = ForceControlLogicUtilities.getRegisterableVariables(new ArrayList<WatchedVariable>(variables));
		Set<VariableForceManager> managers = new HashSet<VariableForceManager>();
		for (WatchedVariable var : variables) {
			// Passing the managers created so far lets a sibling registered in the same call join
			// that manager's job instead of getting its own.
			VariableForceManager forceManager = registerVariable(var, managers);
			if (forceManager != null) {
				managers.add(forceManager);
			}
		}
		// Force all the affected jobs once and only once.
		for (VariableForceManager manager : managers) {
			// Managers that are already forcing are not sent again, yet the return value still
			// counts every distinct manager. Example: 3 managers, 1 already forcing gives 2
			// requests and a return of 3.
			if (manager != null && !manager.isForcing()) {
				manager.force();
			}
		}
		return managers.size();
	}

	/**
	 * Returns a flat list of all forcing top level variables based on a list of
	 * watchlists.
	 * 
	 * @param watchLists
	 * @return
	 */
	public List<WatchedVariable> getForcingVariablesInLists(List<WatchList> watchLists) {
		List<WatchedVariable> varsToForce = new ArrayList<WatchedVariable>();
		for (WatchList watchList : watchLists) {
			for (WatchedVariable variable : watchList.getVariables()) {
				ForceControlLogicUtilities.getControllableOrForcableVariables(variable, varsToForce,
						ServicesSupported.FORCE);
			}
		}
		return varsToForce;
	}

	/**
	 * Returns a flat list of all forcing top level variables based on a list of
	 * variables.
	 * 
	 * @param vars
	 * @return
	 */
	public List<WatchedVariable> getForcingVariables(Collection<WatchedVariable> vars) {
		List<WatchedVariable> varsToForce = new ArrayList<WatchedVariable>();
		for (WatchedVariable var : vars) {
			ForceControlLogicUtilities.getControllableOrForcableVariables(var, varsToForce, ServicesSupported.FORCE);
		}
		return varsToForce;
	}

	/**
	 * Stops forcing all variables based on a list of watched variables.
	 * 
	 * @param watchedVariables
	 * @return int representing the number of force jobs successfully stopped
	 */
	public int stopForcingVariables(Collection<WatchedVariable> watchedVariables) {
		int numStopRequests = 0;
		// This set must always have a unique set of force managers
		Set<VariableForceManager> managers = new HashSet<VariableForceManager>();
		for (WatchedVariable watchedVariable : watchedVariables) {
			// Every variable sharing the fully qualified name, compared without regard to case, is
			// collected, so copies in other lists stop as well. An unknown id yields an empty
			// list.
			List<WatchedVariable> variables = getWatchedVariablesWithSharedFQVN(watchedVariable.getId());
			for (WatchedVariable var : variables) {
				VariableForceManager forceManager = getManager(var);
				if (forceManager != null) {
					managers.add(forceManager);
				}
			}
		}
		for (VariableForceManager manager : managers) {
			if (manager != null && manager.isForcing()) {
				// Unlike startForcingVariables, only managers that were actually forcing are
				// counted.
				numStopRequests++; // the actual number of unforce request send
									// to server
				manager.stopForcing();
			}
		}
		return numStopRequests;
	}

	/**
	 * This method will get all the variables that share the same fully
	 * qualified name as the passed in variable.
	 * 
	 * @param watchedVariableId
	 *            - this is the variable to check for
	 * @return - a list of variables that share the FQVN
	 */
	private List<WatchedVariable> getWatchedVariablesWithSharedFQVN(String watchedVariableId) {
		List<WatchedVariable> variables = VariableWatchLogicControl.getInstance()
				.getAllWatchedVariablesIncludingNestedVariables();
		List<WatchedVariable> foundVariables = new ArrayList<WatchedVariable>();
		WatchedVariable activeVariable = null;
		for (WatchedVariable variable : variables) {
			if (variable.getId().equalsIgnoreCase(watchedVariableId)) {
				activeVariable = variable;
				break;
			}
		}
		if (activeVariable != null) {
			String activeFQVN = activeVariable.getFullyQualifiedName();
			for (WatchedVariable variable : variables) {
				if (variable.getFullyQualifiedName() != null
						&& variable.getFullyQualifiedName().equalsIgnoreCase(activeFQVN)) {
					foundVariables.add(variable);
				}
			}
			return foundVariables;
		} else {
			return foundVariables;
		}
	}

	/**
	 * Retrieves the manager.
	 * 
	 * @return
	 */
	public VariableForceManager getManager(WatchedVariable variable) {
		// Returns the first manager whose job contains the variable. The map key is not used,
		// because siblings join a job without getting their own entry.
		for (VariableForceManager forceManager : _forceManagers.values()) {
			if (forceManager.isVariablePartOfThisJob(variable)) {
				return forceManager;
			}
		}
		return null;
	}

	/***
	 * Check if the current variable matches an existing force manager from the
	 * currentManagers. Should be used when trying to figure out of multiple
	 * variables belong to the same job or not.
	 * 
	 * @param variable
	 *            - the variable to test
	 * @param currentManagers
	 *            - list of current managers that may match at this point in
	 *            time
	 * @return A force manager that matches else null
	 */
	private VariableForceManager getMatchingManager(WatchedVariable variable, Set<VariableForceManager> currentManagers) {
		for (VariableForceManager forceManager : currentManagers) {
			if (forceManager.isSiblingOfJob(variable)) {
				return forceManager;
			}
		}
		return null;
	}

	/**
	 * Registers the variable to always return the correct force job.
	 * 
	 * @param variable
	 */
	private VariableForceManager registerVariable(WatchedVariable variable, Set<VariableForceManager> currentManagers) {
		// Three cases. An existing manager is pointed at this variable. A sibling manager from
		// this call takes the variable into its job. Otherwise a new manager is stored under the
		// variable's fully qualified name.
		if (_forceFeature == null) {
			return null;
		}
		VariableForceManager manager = getManager(variable);
		if (manager == null) {
			manager = getMatchingManager(variable, currentManagers);
			if (manager != null) {
				manager.addVariableToRegisteredJob(variable);
			} else {
				manager = new VariableForceManager(variable);
				_forceManagers.put(variable.getFullyQualifiedName(), manager);
			}
		} else {
			manager.setUnderlyingWatchedVariable(variable);
		}
		if (manager != null) {
			// A server is attached only once per manager.
			if (manager.getVariableForceServer() == null) {
				IVariableForceServer server = _forceFeature.addVariableForceClient(manager);
				manager.setVariableForceServer(server);
			}
		}
		return manager;
	}

	/**
	 * This method will set up a force job with a watched variable as a variable
	 * force manager.
	 * 
	 * @param variable
	 *            - the watched variable
	 * @param forceJob
	 *            - the forceJob
	 */
	public void initialiseVariableWithForceManager(WatchedVariable variable, ForceJob forceJob) {
		if (forceJob != null) {
			String variableFQVN = variable.getFullyQualifiedName();
			VariableForceManager manager = new VariableForceManager(variable);
			manager.setVariableAsRegisteredJob(forceJob);
			// We need to clear out the old manager before we use a new one to
			// prevent a memory leak in the client.
			VariableForceManager oldManager = getManager(variable);
			if (oldManager != null) {
				removeForceManagerFromFeature(oldManager);
			}
			IVariableForceServer server = _forceFeature.addVariableForceClient(manager, forceJob);
			manager.setVariableForceServer(server);
			manager.setJob(forceJob);
			_forceManagers.put(variableFQVN, manager);
		}
	}

	@Override
	public boolean isPartOfOnlineOperation(WatchedVariable var) {
		VariableForceManager manager = getManager(var);
		if (manager != null && manager.isForcing()) {
			return true;
		}
		return false;
	}

	/**
	 * This simply removes a force manager based on a passed in manager. This
	 * manager should only be removed as a client when the debug logic no longer
	 * points to it.
	 * 
	 * @param managerToDelete
	 *            - this is the unwanted manager
	 */
	public void removeForceManagerFromFeature(VariableForceManager managerToDelete) {
		// A ConcurrentHashMap may be modified during key iteration. Every key that points to the
		// manager is removed.
		for (String fqvn : _forceManagers.keySet()) {
			final VariableForceManager manager = _forceManagers.get(fqvn);

			if (manager != null && manager.equals(managerToDelete)) {
				if (manager != null) {
					_forceFeature.removeVariableForceClient(manager);
					_forceManagers.remove(fqvn);
				}
			}
		}
	}

	/***
	 * Returns the manager whose job the passed in variable should be part of,
	 * or null if there is none.
	 * 
	 * @param var
	 *            - the variable to check for.
	 */
	public VariableForceManager shouldVariableBePartOfAnyExistingJob(WatchedVariable var) {
		for (VariableForceManager manager : _forceManagers.values()) {
			if (manager.shouldVariableBePartOfThisJob(var)) {
				return manager;
			}
		}
		return null;
	}

	/***
	 * Returns the manager whose job contains the passed in variable, or null if
	 * there is none.
	 * 
	 * @param var
	 *            - the variable to check for.
	 */
	public boolean isErrorDialogAlreadyShown() {
		return _errorDialogAlreadyShown;
	}

	public void setErrorDialogAlreadyShown(boolean errorDialogAlreadyShown) {
		_errorDialogAlreadyShown = errorDialogAlreadyShown;
	}

	/**
	 * @return whether the variable is part of a force job that runs already
	 */
	public boolean isVariablePartOfExistingJob(WatchedVariable var) {
		return isVariablePartOfAnyExistingJob(var) != null;
	}

	public VariableForceManager isVariablePartOfAnyExistingJob(WatchedVariable var) {
		for (VariableForceManager manager : _forceManagers.values()) {
			if (manager.isVariablePartOfThisJob(var)) {
				return manager;
			}
		}
		return null;
	}

	public String getDetails() {
		StringBuffer details = new StringBuffer();
		// Output looks like "# MANAGERS: 2", followed by each manager's job details, each ending
		// in CRLF.
		details.append("# MANAGERS: " + _forceManagers.values().size());
		for (VariableForceManager manager : _forceManagers.values()) {
			details.append(manager.getJobDetails());
			details.append("\r\n");
		}
		return details.toString();
	}
}
