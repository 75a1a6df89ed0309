package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceServer;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/** 
 * This class is responsible for managing all aspects of a single force job used on a complex variable and its children.
 */
public class VariableForceManager implements IVariableForceClient {
	private boolean _isForceJobRegistered = false;
	private IVariableForceServer _forceServer = null;

	//errors that occurred during creation of job or addition of items to job
	private final List<VariableError> _errors;
	//the complex variable which was used to generate the force job
	private WatchedVariable _variable = null;

	//a list of watched variables that are added to the job when it is restarted after being unregistered
	private List<WatchedVariable> _variablesToUpdate = null;

	//the forcing job
	private ForceJob _job = null;

	private boolean _isBeingRestarted = false;

	//a concatenated list of all variable names being forced
	private String _varNames = "";

	/**
	 * Constructor.
	 * @param variable the complex variable being forced
	 */
	protected VariableForceManager(WatchedVariable variable) {

		_errors = new ArrayList<VariableError>();
		_variable = variable;
		// The job is built once, here. It stays null when there is no active project, when the
		// variable has an empty instance path, or when no AST controller exists; only the last
		// case records an error in _errors. Only startForcing, getJobSize and
		// isVariablePartOfThisJob check for a null job; the other job readers assume it is set.
		_job = prepareForceJob();
	}

	/**
	 * This method is used to check if the watched variables are in sync with the online program.
	 * @return true if all of the variables passed the precheck.
	 */
	public static boolean performStartPreCheck() {

		return (WatchListFactory.getInstance().isSyncWithOnlineProgram(LogicUtils.WatchListFilter.FILTER_DPDVAR));
	}

	/**
	 * This method is used to check if the given watched variables are in sync with the online program. See {@link VariableForceManager#performStartPreCheck()} for more info.  
	 * @param watchedVars
	 * @return true if all of the variables passed the precheck.
	 */
	public static boolean performStartPreCheck(Collection<WatchedVariable> watchedVars) {

		return (WatchListFactory.getInstance().isSyncWithOnlineProgram(new ArrayList<WatchedVariable>(watchedVars)));
	}

	/**
	 * This method is called to trigger a Force job to be registered and started.
	 */
	public void force() {

		// Each call starts a new thread that only sends the register request. The server reports
		// results through the handle*Response callbacks, so nothing here waits for them.
		Thread thread = new Thread(new ForceThread(this));
		thread.start();
	}

	/**
	 * Output the details of force jobs and adha responses for debugging purposes
	 * @param message - to be printed
	 * @param error - optional error present in response
	 */
	private void outputDetailsToConsole(String message, DebugError error) {

		System.out.println(message + " for " + _variable.getVarName() + " containing ...");
		for (JobItem item : _job.getJob().values()) {
			System.out.println(item.getFullyQualifiedVariableName());
		}
		System.out.println("... End of job");

		if (error != null) {
			System.out.println(message + " contained the following error - " + error.getMessage() + " - "
					+ error.getCode().toString());
		}
	}

	/**
	 * This method sends the register force job request
	 */
	private void startForcing() {

		if (_job != null) {
			// An empty job sends no request, so no register response and no later step of the
			// chain follows.
			if (_job.getJob().size() > 0) {
				outputDetailsToConsole("Starting force job", null);
				_forceServer.sendRegisterForceJobRequest(_job);
			}
		}
	}

	/**
	 * This method stops forcing by sending a stop forcing request
	 */
	public void stopForcing() {

		if (isForcing() == true) {
			outputDetailsToConsole("Stopping force job", null);
			_forceServer.sendStopForcingRequest();
		}
	}

	/**
	 * 
	 * @param forceJob
	 */
	public void setVariableAsRegisteredJob(ForceJob forceJob) {

		_isForceJobRegistered = true;
		_job = forceJob;
	}

	/**
	 * Pass the variable force server to the logic class
	 * @param server
	 */
	public void setVariableForceServer(IVariableForceServer server) {

		_forceServer = server;
	}

	/**
	 * This method handles the response from ADHA during the register force job request. If successful, the forcing attribute
	 * is set for the variable being forced and its children. A start forcing request is initiated.
	 * @param registerError - error response
	 * @param varErrors - errors relating particular variables, forcing is only started if there are none
	 */
	public void handleRegisterForceJobResponse(DebugError registerError, List<VariableError> varErrors) {

		outputDetailsToConsole("Register force job response", registerError);
		if (registerError == null) {
			// Any error on a single variable stops the chain here. No start request is sent, the
			// first variable error is reported and the registered job is unregistered again.
			if (varErrors == null || varErrors.isEmpty()) {
				// The registered flag is set before the start request, so that a failed start can
				// still send an unregister request.
				_isForceJobRegistered = true;
				setForcingAttribute(true);
				_forceServer.sendStartForcingRequest();
			}
			else {
				VariableForceFactory.getInstance().handleForceError(varErrors.get(0).getError(),
						IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STARTED);
				_forceServer.sendUnregisterForceJobRequest();
			}
		}
		else {
			VariableForceFactory.getInstance().handleForceError(registerError,
					IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STARTED);
			System.out.println("Hosting entity id is " + _job.getHostingEntityId());

		}
	}

	/**
	 * This method handles the response from ADHA during the start forcing request. An event is triggered to
	 * inform other stakeholders about the change. If an error is present, then an unregister force job request is sent.
	 * @param startForcingError - error response
	 */
	public void handleStartForcingResponse(DebugError startForcingError) {
		outputDetailsToConsole("Start forcing response", startForcingError);

		if (startForcingError == null) {
			VariableForceFactory.getInstance().sendEvent(
					IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STARTED, getVariableNames(true));
		}
		else {
			VariableForceFactory.getInstance().handleForceError(startForcingError,
					IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STARTED);
			System.out.println("Hosting entity id is " + _job.getHostingEntityId());
			if (_isForceJobRegistered) {
				_forceServer.sendUnregisterForceJobRequest();
			}
		}
	}

	/**
	 * This method handles the response from ADHA during the stop forcing request. If successful, an unregister force
	 * job request is sent. On an RTS invalid data error the forcing state is cleared locally and the watched variable
	 * is synchronised; any other error is reported.
	 * @param stopForcingError - error response
	 */
	public void handleStopForcingResponse(DebugError stopForcingError) {
		outputDetailsToConsole("Stop forcing response", stopForcingError);
		if (stopForcingError == null) {
			//everything ok just unregister force now
			if (_isForceJobRegistered) {
				_forceServer.sendUnregisterForceJobRequest();
			}
		}
		else {
			//in this case clearing the forcing state and synchronising the watched variable is enough
			if (stopForcingError.getCode().equals(OnlineErrorCodes.RTS_INVALID_DATA)) {
				setForcingAttribute(false); //this step is usually done on unregister force response

				if (_variable.isMarkedForUpdate()) {
					List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
					vars.add(_variable);

					IPlatformInstanceTreeNode root = DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true);
					DebugSyncWorker.getInstance().retrospectivelyUpdateVariables(root, vars);

				}
				_isForceJobRegistered = false;
				VariableForceFactory.getInstance().sendEvent(
						IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STOPPED,
						getVariableNames(false));
				//this clients life is over
				VariableForceFactory.getInstance().removeForceManagerFromFeature(this);
			}
			else {
				// On any other stop error the flag stays set and the manager stays in the
				// factory, so a later stop can be sent again.
				System.out.println("Hosting entity id is " + _job.getHostingEntityId());
				VariableForceFactory.getInstance().handleForceError(stopForcingError,
						IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STOPPED);
			}
		}
	}

	/**
	 * If the forced variable is marked for update, its values are retrospectively updated from the instance tree.
	 */
	private void triggerSynchroniseForWatchedVariable() {
		if (_variable.isMarkedForUpdate()) {
			List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
			vars.add(_variable);

			IPlatformInstanceTreeNode root = DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true);
			DebugSyncWorker.getInstance().retrospectivelyUpdateVariables(root, vars);

		}
	}

	/**
	 * This method handles the response from ADHA during the unregister job request. The variable forcing attribute is removed
	 * for the variable and its children. If the job is being restarted, new variables are added and forcing starts again.
	 * @param unregisterError - error response
	 */
	public void handleUnregisterForceJobResponse(DebugError unregisterError) {
		outputDetailsToConsole("Unregister force job response", unregisterError);
		if (unregisterError == null) {
			_isForceJobRegistered = false;
			setForcingAttribute(false);
			VariableForceFactory.getInstance().sendEvent(
					IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STOPPED,
					getVariableNames(false));
			// Without a restart pending, this manager is finished, so it syncs the variable and
			// removes itself from the feature.
			if (!_isBeingRestarted) {

				triggerSynchroniseForWatchedVariable();
				VariableForceFactory.getInstance().removeForceManagerFromFeature(this);
			}
			else {
				//new variables added
				if (_variablesToUpdate != null && !_variablesToUpdate.isEmpty()) {
					//completely update the job
					for (WatchedVariable varToUpdate : _variablesToUpdate) {
						// Variables already in the job are skipped so that no job item is added
						// twice.
						if (!isVariablePartOfThisJob(varToUpdate)) {
							ForceControlLogicUtilities.updateJobItem(_job, varToUpdate, _errors);
						}
					}
					//start again for the entire job
					force();
				}
				// The flag is cleared even when there was nothing to add; in that case no new
				// force starts and the manager is not removed.
				_isBeingRestarted = false;
			}

		}
		else {
			VariableForceFactory.getInstance().handleForceError(unregisterError,
					IVariableForceFeatureLogicListener.ForceFeatureEvent.FORCE_STOPPED);
			System.out.println("Hosting entity id is " + _job.getHostingEntityId());

		}
	}

	/**
	 * Checks if force job has been registered
	 * @return true if forcing job is registered
	 */
	public boolean isRegistered() {

		return _isForceJobRegistered;
	}

	/**
	 * Checks if the force job is registered and one of the variables is being forced
	 * @return true if job is registered and the variable or a watched variable in the job is forcing
	 */
	public boolean isForcing() {

		// An unregistered job never counts as forcing, whatever the variables' attributes say.
		if (!_isForceJobRegistered) { //no force job is active
			return false;
		}

		if (_variable.isForcing()) { //variable is already forcing so no need to check anything else
			return true;
		}

		//otherwise check that the job contains a variable that is forcing
		List<WatchedVariable> allVars = VariableWatchLogicControl.getInstance()
				.getAllWatchedVariablesIncludingNestedVariables();
		for (WatchedVariable var : allVars) {
			String fqvn = var.getFullyQualifiedName();

			for (JobItem item : _job.getJob().values()) {
				// Names are matched without regard to case, as they are everywhere in this class.
				if (fqvn.equalsIgnoreCase(item.getFullyQualifiedVariableName())) {
					if (var.isForcing()) {
						return true;

					}
				}
			}
		}
		return false;
	}

	public IVariableForceServer getVariableForceServer() {
		return _forceServer;
	}

	/**
	 * Generate a force job structure
	 * @return ForceJob
	 */
	private ForceJob prepareForceJob() {

		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
        if(project == null){
            return null;
        }
		AstController astController = AccessHalUtility.getInstance().getASTController(project);
		if (!_variable.getInstancePath().isEmpty()) {
			if (astController != null) {
				return (ForceJob) ForceControlLogicUtilities.createControlForceJob(_variable, _errors,
						2);
			}
			else {
				String fullyQualifiedName = DebugLogicUtilities.getFullyQualifiedVariableName(_variable
						.getInstancePath());
				_errors.add(new VariableError(fullyQualifiedName, new DebugError(
						ResourceMessages.VariableForceManager_ForceError, OnlineErrorCodes.PAS_EMPTY_JOB)));
			}
		}
		return null;
	}

	/**
	 * This method is called on discrepency reconciliations. As a result the watchlist model is recreated 
	 * and variable references are lost. The watchlist calls this method as its references to the old version of 
	 * the variable could be used in the event delegation model.
	 * @param variable new variable after model recreation
	 */
	public void setUnderlyingWatchedVariable(WatchedVariable variable) {

		// The reference is replaced only when the fully qualified names match, ignoring case; any
		// other variable is ignored.
		if (variable.getFullyQualifiedName().equalsIgnoreCase(_variable.getFullyQualifiedName())) {
			_variable = variable;
		}
	}

	/**
	 * This method is called if this client has been removed and then re-added due to the watchlist being reconciled. The variable reference is updated
	 * and any attributes are set.
	 * @param variable - variable to set
	 */
	public void applyLatestForceStatusForAddedVariable(WatchedVariable variable) {

		// The attribute is applied while _variable still holds the old reference, so isForcing and
		// the extension lookup use it. The prepared force value is then carried over to the new
		// variable.
		setForcingAttribute(isForcing());

		String forcePrepareVal = _variable.getControlForcePrepareVal();
		_variable = variable;
		variable.setControlForcePrepareVal(forcePrepareVal);
	}

	/**
	 * Set the isForce attribute for the variable being  forced and all children, which are part of the forcing job.
	 * @param isForcing - status to set for variable
	 */
	private void setForcingAttribute(boolean isForcing) {

		List<WatchedVariable> variables = VariableWatchLogicControl.getInstance()
				.getAllWatchedVariablesIncludingNestedVariables();
		Map<String, JobItem> jobItems = _job.getJob();

		//need to check if variables are part of job and any nested children
		for (WatchedVariable variable : variables) {
			if (isVariablePartOfThisJob(variable)) {
				//if nothing prepared in control then leave 
				if (variable.getControlForcePrepareVal() != null && !variable.getControlForcePrepareVal().isEmpty()) {
					ForceControlLogicUtilities.setForceAttribute(variable, isForcing);
				}
				EList<PBaseObject> nestedChildren = variable.getChildren();
				for (PBaseObject nestedObject : nestedChildren) {
					if (nestedObject instanceof WatchedVariable) {
						WatchedVariable child = (WatchedVariable) nestedObject;
						for (JobItem item : jobItems.values()) {
							if (child.getFullyQualifiedName() != null
									&& child.getFullyQualifiedName().equalsIgnoreCase(
											item.getFullyQualifiedVariableName())) {
								ForceControlLogicUtilities.setForceAttribute(child, isForcing);
							}
						}
					}
				}
			}
		}
		// Trying to set the valid extension variable
		WatchedVariable extensionVariable = null;
		// The valid-extension variable is handled on its own. It is set only when it has a
		// prepared value, it is among the watched variables and its name is a job item.
		extensionVariable = ForceControlLogicUtilities.getVariableValidExtensionAsWatchedVariable(
				_variable.getInstancePath());
		if (extensionVariable != null) {
			String forceValue = extensionVariable.getControlForcePrepareVal();
			if (forceValue != null && !forceValue.isEmpty()) {
				for (WatchedVariable variable : variables) {
					if (variable.getFullyQualifiedName() != null
							&& variable.getFullyQualifiedName().equalsIgnoreCase(
									extensionVariable.getFullyQualifiedName())) {
						for (JobItem item : jobItems.values()) {
							if (item != null && variable.getFullyQualifiedName() != null
									&& variable.getFullyQualifiedName().equalsIgnoreCase(
											item.getFullyQualifiedVariableName())) {
								ForceControlLogicUtilities.setForceAttribute(variable, isForcing);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * This class performs force service on background thread
	 */
	class ForceThread implements Runnable {
		VariableForceManager _manager = null;

		public ForceThread(VariableForceManager manager) {
			_manager = manager;
		}

		@Override
		public void run() {
			_manager.startForcing();
		}
	}

	public int getJobSize() {
		if (_job != null) {
			return _job.getJob().size();
		}
		return 0;
	}

	public boolean hasMultiElements() {
		// This is true only for two or more items; a job of one item counts as single.
		if (_job.getJob().size() > 1) {
			return true;
		}
		return false;
	}

	public void setJob(ForceJob forceJob) {
		_job = forceJob;
	}

	public boolean isSiblingOfJob(WatchedVariable var) {
		IPlatformInstanceTreeNode root = DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true);
		IPlatformInstanceTreeNode varParent = ForceControlLogicUtilities.getComplexVarParent(var, root);
		IPlatformInstanceTreeNode parent = ForceControlLogicUtilities.getComplexVarParent(_variable, root);

		// Both variables need a complex parent; two variables without one are never siblings.
		if (varParent != null && parent != null) {
			if (varParent.equals(parent)) {
				return true;
			}
		}
		return false;
	}

	public boolean shouldVariableBePartOfThisJob(WatchedVariable var) {
		if (isRegistered() && isForcing()) {
			// The variable this manager was built from returns false here because it already
			// belongs to the job.
			if (var.getFullyQualifiedName().equalsIgnoreCase(_variable.getFullyQualifiedName())
					&& var.getVarName().equalsIgnoreCase(_variable.getVarName())) {
				return false;
			}
			//if the new variable is a child of the current forcing variable return true
			for (PBaseObject child : _variable.getChildren()) {
				if (child instanceof WatchedVariable) {
					if (((WatchedVariable) child).getFullyQualifiedName().equalsIgnoreCase(
							var.getFullyQualifiedName())) {
						return true;
					}
				}
			}
			//if the forcing variable is a child of the new variable return true
			for (PBaseObject varChild : var.getChildren()) {
				if (varChild instanceof WatchedVariable) {
					if (((WatchedVariable) varChild).getFullyQualifiedName().equalsIgnoreCase(
							_variable.getFullyQualifiedName())) {
						return true;
					}
				}
			}
			return isSiblingOfJob(var);
		}
		return false;
	}

	/**
	 * This method checks if the variable passed in is part of the current job.
	 * @param var the variable to check
	 * @return boolean true if variable is part of current forcing job, false otherwise.
	 */
	public boolean isVariablePartOfThisJob(WatchedVariable var) {

		// Object identity is checked first so the job's own variable matches even when the job is
		// null or empty.
		if (var.equals(_variable)) {
			return true;
		}

		if (_job != null) {
			for (JobItem jobItem : _job.getJob().values()) {
				if (jobItem != null
						&& jobItem.getFullyQualifiedVariableName().equalsIgnoreCase(
								var.getFullyQualifiedName())) {
					return true;
				}
			}
		}
		return false;
	}

	public void addVariableToRegisteredJob(WatchedVariable variable) {
		// This only changes the local job and sends no request to the server.
		ForceControlLogicUtilities.updateJobItem(_job, variable, _errors);
	}

	public void addVariablesToExistingJob(List<WatchedVariable> variables) {
		// New variables are merged only in the unregister response, after the stop succeeds.
		// stopForcing sends nothing unless isForcing is true.
		_isBeingRestarted = true;
		_variablesToUpdate = variables;
		stopForcing();
	}

	public String getJobDetails() {

		//prepare message
		StringBuffer details = new StringBuffer();
		// Each line ends with a carriage return and line feed; the header is followed by one fully
		// qualified name per job item.
		String message = " VARIABLE NAME: " + _variable.getVarName() + " # JOB ITEMS: " + _job.getJob().size();
		details.append(message);
		details.append("\r\n");
		for (JobItem jobItem : _job.getJob().values()) {
			details.append(jobItem.getFullyQualifiedVariableName());
			details.append("\r\n");
		}
		return details.toString();
	}

	/**
	 * Fetches copy of FQVN names which are part of the job for this client
	 * @return Set<String> - fqvns
	 */
	public Set<String> getFQVNs() {
		return getFQVNs(_job);
	}

	/**
	 * Fetches a copy of the FQVN names which are part of the given job
	 */
	public Set<String> getFQVNs(ForceJob job) {

		Set<String> fqvns = new HashSet<String>();
		// A new set is returned, so callers can change it without touching the job's keys.
		fqvns.addAll(job.getJob().keySet());
		return fqvns;
	}

	/**
	 * @return the force job of this client, null before one is prepared or registered
	 */
	public ForceJob getJob() {
		return _job;
	}

	/**
	 * Generate a concat list of names of variables, which are currently being forced by this client
	 * @param refreshNames
	 * @return String
	 */
	public String getVariableNames(boolean refreshNames) {

		Set<String> fqvns = getFQVNs();
		// With a single job item the short variable name is used, for example the variable's name
		// instead of its fully qualified path.
		if (fqvns.size() == 1) {
			return _variable.getVarName();
		}
		else {
			if (refreshNames) {
				// A call with refreshNames false returns the list from this manager's most
				// recent refresh.
				_varNames = ForceControlLogicUtilities.getVariableNamesFromVariableList(fqvns);
				return _varNames;
			}
			else {
				return _varNames;
			}
		}

	}
}
