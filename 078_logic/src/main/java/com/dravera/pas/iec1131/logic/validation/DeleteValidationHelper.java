/*
 * Holds the state of a delete across calls in one shared instance: objects, connections, POUs to
 * sync, dependent POU ids, deployments, tasks per runtime program, and interfaces to remove by
 * hand. Callers fill it through the add and set methods and read the live lists back through the
 * getters. cleanAllObjects empties most of it between deletes. getProtectionDependentPOUs stands
 * apart from that state and walks the dependents of read-certify programs.
 */
package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class DeleteValidationHelper {
	
	/**
	 * Created on the first getInstance call and then shared, so collected entries persist from one
	 * caller to the next until they are cleared.
	 */
	private static DeleteValidationHelper m_Instance = null;
	
	private List<IMExecution> _objectsToDelete = new ArrayList<IMExecution>();
	private List<IACConnection> _connsToDelete = new ArrayList<IACConnection>();
	private List<POU> _pousToSync = new ArrayList<POU>();
	private List<String> _dependentPOUIds = new ArrayList<String>();
	private List<Deployment> _deployments = new ArrayList<Deployment>();
	private HashMap <RuntimeProgram, Task> _tasksToCheck = new HashMap<RuntimeProgram, Task>();
	private HashMap<Program, List<IMInterface>> _interfacesToRemoveManually = new HashMap<Program, List<IMInterface>>();
	
	public static DeleteValidationHelper getInstance () {
		if (m_Instance == null) 
			m_Instance = new DeleteValidationHelper();
		
		return m_Instance;
	}

	public List<IMExecution> getObjectsToDelete() {
		return _objectsToDelete;
	}

	/**
	 * Appends rather than replaces, so repeated calls accumulate until cleanAllObjects.
	 */
	public void setObjectsToDelete(List<IMExecution> objectsToDelete) {
		_objectsToDelete.addAll(objectsToDelete);
	}

	public List<IACConnection> getConnsToDelete() {
		return _connsToDelete;
	}

	public void addConnsToDelete(List<IACConnection> connsToDelete) {
		_connsToDelete.addAll(connsToDelete);
	}
	
	public void addPousToSync (List<POU> pous) {
		_pousToSync.addAll(pous);
	}
	
	public List<POU> getPousToSync(){
		return _pousToSync;
	}
	
	public Task getTaskToCheck(RuntimeProgram rtp) {
		return _tasksToCheck.get(rtp);
	}
	
	/**
	 * Keyed by runtime program, so a second call for the same program replaces its task.
	 */
	public void addTaskToCheck(Task toCheck, RuntimeProgram rtp) {
		_tasksToCheck.put(rtp, toCheck);
	}


	public List<Deployment> getDeployments() {
		return _deployments;
	}

	/**
	 * Unlike the other add methods, this replaces the whole list because it clears first;
	 * cleanAllObjects does not clear it.
	 */
	public void addDeployments(List<Deployment> deployments) {
		_deployments.clear();
		_deployments.addAll(deployments);
	}
	
	/**
	 * Leaves _deployments and _interfacesToRemoveManually as they are; the first is reset by each
	 * addDeployments call and the second entry by entry through
	 * removeFromInterfacesToRemoveManually.
	 */
	public void cleanAllObjects() {
		_pousToSync.clear();
		_connsToDelete.clear();
		_objectsToDelete.clear();
		_tasksToCheck.clear();
		_dependentPOUIds.clear();
	}	
	
	/**
	 * Only Program entries with READ_CERTIFY status contribute. Each dependent is resolved in that
	 * program's project; one of the given objects that the project no longer holds (they were
	 * deleted) is not collected again. Hidden programs are always collected, and visible ones only
	 * when includeVisiblePOUs is true. The result has no duplicates, and an empty input gives an empty
	 * list.
	 */
	public List<PBaseObject> getProtectionDependentPOUs(List<PBaseObject> pous, boolean includeVisiblePOUs) {
		List<PBaseObject> hiddenPOUs = new ArrayList<>();
		for (PBaseObject pou : pous) {
			if (pou instanceof Program) {
				Program program = (Program) pou;
				ProtectionStatus status = program.getPouProtectionProperty().getProtectionStatus();
				if (status.equals(ProtectionStatus.READ_CERTIFY)) {
					HashSet<PElem> allDependents = LogicUtils.getDependentPElems(program);
					for (PElem elem : allDependents) {
						// Each id must resolve to a Program or to null, because the lookup result
						// is cast straight to Program.
						Program calledPou = (Program) ProjectNavigation.getPOUOrTypeFromID(program.getProject(), elem.getId());
						
						// Skips programs already collected, which keeps the result free of
						// duplicates, and, after the delete (validatePostDelete), the given POUs
						// and those deleted with them, which the project no longer holds.
						if (hiddenPOUs.contains(calledPou) || calledPou == null)
							continue;
						
						if (calledPou.isHidden()) {
							hiddenPOUs.add(calledPou);
						} else if (includeVisiblePOUs && (!hiddenPOUs.contains(calledPou))) {
							hiddenPOUs.add(calledPou);
						}
					}
					
				}
			}
		}
		
		return hiddenPOUs;
	}
	
	public void addDepPousOfDeletedPOU (List<String> pouIds) {
		_dependentPOUIds.addAll(pouIds);
	}
	
	public List<String> getDepPousOfDeletedPOU(){
		return _dependentPOUIds;
	}

	public HashMap<Program, List<IMInterface>> getInterfacesToRemoveManually() {
		return _interfacesToRemoveManually;
	}

	/**
	 * Replaces any list already stored for the same program rather than merging with it.
	 */
	public void addToInterfacesToRemoveManually(Program pou, List<IMInterface> ifaces) {
		_interfacesToRemoveManually.put(pou, ifaces);
	}
	
	public void removeFromInterfacesToRemoveManually(Program pou) {
		_interfacesToRemoveManually.remove(pou);
	}
}
