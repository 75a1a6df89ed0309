/*
 * Builds a control job for one watched variable of the active project, sends it to a variable
 * control server on its own thread, and reports the outcome to the listeners of
 * VariableControlFactory. The constructor prepares the job once and collects any problems in the
 * error list. setVariableControlServer must be called before control(), because the worker thread
 * sends through that server. After a response, or straight away when no job could be built, the
 * manager removes itself from the feature. Variables that share the job variable's complex parent
 * can be added to the registered job.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlClient;
import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlServer;
import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.control.ControlJob;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VariableControlManager implements IVariableControlClient{

	private IVariableControlServer _controlServer = null;
	private List<VariableError> _errors ;
	private WatchedVariable _variable;
	private ControlJob _job = null;
	
	//#################M E T H O D S#####################
	public static boolean performStartPreCheck() {
		return WatchListFactory.getInstance().isSyncWithOnlineProgram(
				LogicUtils.WatchListFilter.FILTER_DPDVAR);
	}
	
	public static boolean performStartPreCheck(List<WatchedVariable>  watchedVars) {
		return WatchListFactory.getInstance().isSyncWithOnlineProgram(watchedVars);
	}
	
	protected VariableControlManager(WatchedVariable variable){
		// Created before the job is prepared, because prepareControlJob records its failures in
		// this list.
		_errors = new ArrayList<VariableError>();
		_variable = variable;
		_job = prepareControlJob();
	}
	
	public void control(){
		// The send runs off the caller's thread, so control() returns before the request has gone
		// out.
		Thread t = new Thread(new ControllerThread(this));
		t.start();
	}

	private void controlVariable(){
		if(_job != null){
			// Requires setVariableControlServer to have been called first, since the request goes
			// through that server.
			_controlServer.sendControlJobRequest(_job);
			System.out.println("Controlling the job containing ...");
			for (JobItem item : _job.getJob().values()) {
				System.out.println(item.getFullyQualifiedVariableName());
			}
			System.out.println("... End of job");
		}else{
			// An error is reported only if preparation recorded one. With no active project or an
			// empty instance path the list stays empty, so the manager is removed without any
			// message.
			if(_errors.size() > 0){
				VariableControlFactory.getInstance().handleControlError(
						new DebugError(ResourceMessages.VariableControlManager_ControlError, OnlineErrorCodes.PAS_EMPTY_JOB),
						IVariableControlFeatureLogicListener.ControlFeatureEvent.FEATURE_CONTROLLED);
			}
			VariableControlFactory.getInstance().removeManagerFromFeature(this);
		}
	}

	private ControlJob prepareControlJob() {
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		ControlJob job = null;
		// Without an active project the job stays null and no error is recorded.
		if (project == null) {
			return null;
		}
		AstController projectNode = AccessHalUtility.getInstance().getASTController(project);
		// An empty instance path also leaves the job null with no error.
		if (!_variable.getInstancePath().isEmpty()){
			if(projectNode != null){
				// The shared error list is passed so the utility can record per-variable failures
				// while building the job.
				job = (ControlJob) ForceControlLogicUtilities.createControlForceJob(_variable, _errors, 1);
			}else{
				// With no AST controller for the project, a PAS_EMPTY_JOB error is keyed by the
				// variable's fully qualified name, and the job stays null.
				String fullyQualifiedName = DebugLogicUtilities.getFullyQualifiedVariableName(_variable.getInstancePath());
				_errors.add(new VariableError(fullyQualifiedName, new DebugError(ResourceMessages.VariableControlManager_ControlError, OnlineErrorCodes.PAS_EMPTY_JOB)));
			}
		}
		return job;
	}
	
	
	/////PROPERTIES GETTERS/SETTERS
	public void setVariableControlServer(IVariableControlServer server) {
		_controlServer = server;
	}
	public IVariableControlServer getVariableControlServer() {
		return _controlServer;
	}

	// A job with a single variable is reported by its plain name, otherwise by the list of names
	private String getVariableNames() {
		Set<String> fqvns = new HashSet<String>();
		fqvns.addAll(_job.getJob().keySet());
		if (fqvns.size() == 1) {
			return _variable.getVarName();
		}
		return ForceControlLogicUtilities.getVariableNamesFromVariableList(fqvns);
	}

	public void handleControlJobResponse(DebugError controlError, List<VariableError> varErrors) {
		// A null controlError means success, and listeners get FEATURE_CONTROLLED with the job's
		// variable names.
		if (controlError == null) {
			VariableControlFactory.getInstance().sendEvent(
					IVariableControlFeatureLogicListener.ControlFeatureEvent.FEATURE_CONTROLLED, getVariableNames());
		} else {
			VariableControlFactory.getInstance().handleControlError(controlError,
					IVariableControlFeatureLogicListener.ControlFeatureEvent.FEATURE_CONTROLLED);
			System.out.println("Hosting entity id is " + _job.getHostingEntityId());
		}
		// Runs after both success and failure, so a manager serves exactly one control request.
		VariableControlFactory.getInstance().removeManagerFromFeature(this);
	}
	
	//################S U B   C L A S S E S#####################
	class ControllerThread implements Runnable{
		VariableControlManager _manager = null;
		public ControllerThread(VariableControlManager manager) {
			_manager = manager;
		}
		public void run() {
			_manager.controlVariable();
		}
	}

	public boolean isSiblingOfJob(WatchedVariable var) {
		// Two variables count as siblings only when both resolve to the same non-null complex
		// parent in the instance tree. If either has no such parent, the result is false.
		IPlatformInstanceTreeNode root = DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(true);
		IPlatformInstanceTreeNode varParent = ForceControlLogicUtilities.getComplexVarParent(var, root);
		IPlatformInstanceTreeNode parent = ForceControlLogicUtilities.getComplexVarParent(_variable, root);
		if(varParent != null && parent != null) {
			if(varParent.equals(parent)) {
				return true;
			}
		}
		return false;
	}

	public void addVariableToRegisteredJob(WatchedVariable variable) {
		// Merges the sibling into the existing job, and any problem is added to the shared error
		// list.
		ForceControlLogicUtilities.updateJobItem(_job,variable,_errors);
		
	}
}
