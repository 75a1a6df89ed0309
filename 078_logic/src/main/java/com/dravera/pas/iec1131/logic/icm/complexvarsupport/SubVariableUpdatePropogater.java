package com.dravera.pas.iec1131.logic.icm.complexvarsupport;

import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;

import java.util.HashSet;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Re-derives the names and attributes of sub markers from their parents after a parent changes,
 * and records every touched sub marker as a changed interface.
 */
public class SubVariableUpdatePropogater {

	/**
	 * Updates the sub variables of an instance or type marker inside a
	 * transaction.
	 * 
	 * @param imVariable A POUMarker object.
	 * @param changedInterfaces The list of changed interfaces.
	 */
	public void updateSubVariablesInTransaction(final POUMarker imVariable, 
													 final HashSet<IMInterface> changedInterfaces) {

		// The model edits run inside an operation on the workspace editing domain. Failures are
		// logged and swallowed.
		IUndoableOperation operation = new NoUndoEMFOperation(
				PlatformTransactionUtils.getWorkspaceEditingDomain(),
				"Adding Fields to all composite variables") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				
				// A marker that is neither instance nor type is left untouched, and the result is
				// still OK.
				if (imVariable instanceof POUMarkerInstance) {
					updateSubVariablesInstances((POUMarkerInstance) imVariable, changedInterfaces);					
				}
					
				if (imVariable instanceof POUMarkerType) {
					updateSubVariablesTypes((POUMarkerType) imVariable, changedInterfaces);					
				}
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
	 * Recursively updates the sub markers of an instance marker and collects
	 * them as changed interfaces.
	 * 
	 * @param instanceVariable A POUMarkerInstance object.
	 * @param changedInterfaces A set of interfaces.
	 */
	private void updateSubVariablesInstances(
			POUMarkerInstance instanceVariable,
			HashSet<IMInterface> changedInterfaces) {		
		
		// An empty or null sub-variable list ends the recursion.
		if(instanceVariable.getSubVariables()==null || instanceVariable.getSubVariables().isEmpty()) 
			return;
		
		// Every direct child is renamed before descending, so grandchildren build their names from
		// already updated parents.
		for (POUMarkerInstance pouSubMarker: instanceVariable.getSubPouMarker()) {
			updateSubVariableAttributes(pouSubMarker);
			changedInterfaces.add(pouSubMarker);
		}
		
		for (POUMarkerInstance pouSubMarker: instanceVariable.getSubPouMarker()) 
			updateSubVariablesInstances(pouSubMarker, changedInterfaces);		
	}
	
	/**
	 * Copies names and attributes from the parent variable to an instance
	 * sub marker.
	 * 
	 * @param instanceVariable A POUMarkerInstance object.
	 */
	private void updateSubVariableAttributes(POUMarkerInstance instanceVariable) {
		String fieldName;
		// Struct field: the last name component is appended with a dot, e.g. parent "Main.Motor"
		// plus old "X.Motor.Speed" gives "Main.Motor.Speed". Array element: the bracket part is
		// appended with no dot, e.g. "Main.Buf" plus "[3]" gives "Main.Buf[3]".
		if (!isArrayElementVariable(instanceVariable)) {			
			fieldName =  getLastComponentOfName(instanceVariable);
			instanceVariable.setInterfaceName(instanceVariable.getVariableParent().getInterfaceName() + "." + fieldName);
			instanceVariable.setDisplayName(instanceVariable.getVariableParent().getDisplayName() + "." + fieldName);
			instanceVariable.setPath(instanceVariable.getVariableParent().getPath() + "." + fieldName);
		}
		else {
			fieldName = getLastComponentOfArrayName(instanceVariable);
			try {
				instanceVariable.setInterfaceName(instanceVariable.getVariableParent().getInterfaceName() + fieldName);
			} catch	(NullPointerException ne) {
				ExceptionLogger.logException(ne);
			}
			instanceVariable.setDisplayName(instanceVariable.getVariableParent().getDisplayName() + fieldName);
			instanceVariable.setPath(instanceVariable.getVariableParent().getPath() + fieldName);			
		}
		
		// Flags, safety type and referenced execution always follow the parent, whatever they were
		// before.
		instanceVariable.setInput(instanceVariable.getVariableParent().isInput()); 
		instanceVariable.setOutput(instanceVariable.getVariableParent().isOutput()); 
		instanceVariable.setInLibrary(instanceVariable.getVariableParent().isInLibrary());
		instanceVariable.setSafetytype(instanceVariable.getVariableParent().getSafetytype());
		((IMVariable)instanceVariable).setReferencedExec(((IMVariable)instanceVariable.getVariableParent()).getReferencedExec());
		// datatype and isLocated are not updated
	}

	/**
	 * Recursively updates the sub markers of a type marker and collects them
	 * as changed interfaces.
	 * 
	 * @param imVariableType A POUMarkerType object.
	 * @param changedInterfaces A set of interfaces.
	 */
	protected void updateSubVariablesTypes(
			POUMarkerType imVariableType,
			HashSet<IMInterface> changedInterfaces) {
		
		// Same parent-first recursion as for instances, but the referenced execution is not copied
		// for types.
		if(imVariableType.getSubVariables()==null || imVariableType.getSubVariables().isEmpty()) 
			return;
		
		for (POUMarkerType pouSubMarker: imVariableType.getSubPouMarker()) {
			updateSubVariableTypeAttributes(pouSubMarker);
			changedInterfaces.add(pouSubMarker);		
		}
		
		for (POUMarkerType pouSubMarker: imVariableType.getSubPouMarker()) {
			updateSubVariablesTypes(pouSubMarker, changedInterfaces);
		}
	}

	/**
	 * Copies names and attributes from the parent variable to a type sub
	 * marker.
	 * 
	 * @param pouSubMarkerType A POUMarkerType object.
	 */
	private void updateSubVariableTypeAttributes(POUMarkerType pouSubMarkerType) {
		String fieldName;
		if (!isArrayElementVariable(pouSubMarkerType)) {			
			fieldName =  getLastComponentOfName(pouSubMarkerType);
			pouSubMarkerType.setInterfaceName(pouSubMarkerType.getVariableParent().getInterfaceName() + "." + fieldName);
			pouSubMarkerType.setDisplayName(pouSubMarkerType.getVariableParent().getDisplayName() + "." + fieldName);
			pouSubMarkerType.setPath(pouSubMarkerType.getVariableParent().getPath() + "." + fieldName);
		}
		else {
			fieldName = getLastComponentOfArrayName(pouSubMarkerType);
			pouSubMarkerType.setInterfaceName(pouSubMarkerType.getVariableParent().getInterfaceName() + fieldName);
			pouSubMarkerType.setDisplayName(pouSubMarkerType.getVariableParent().getDisplayName() + fieldName);
			pouSubMarkerType.setPath(pouSubMarkerType.getVariableParent().getPath() + fieldName);			
		}
		
		pouSubMarkerType.setInput(pouSubMarkerType.getVariableParent().isInput()); 
		pouSubMarkerType.setOutput(pouSubMarkerType.getVariableParent().isOutput()); 
		pouSubMarkerType.setInLibrary(pouSubMarkerType.getVariableParent().isInLibrary());
		pouSubMarkerType.setSafetytype(pouSubMarkerType.getVariableParent().getSafetytype());
	}

	/**
	 * Returns the part of the interface name after the last dot.
	 * 
	 * @param instanceVariable A POUMarker object.
	 *
	 * @return The lastComponentOfName value.
	 */
	private String getLastComponentOfName(POUMarker instanceVariable) {		
		// Splits on a literal dot, so a name without a dot is returned whole. A name made only of
		// dots, such as "..", splits to nothing and gives null.
		String[] components = instanceVariable.getInterfaceName().split("\\.");
		if (components.length > 0) {
			return components[components.length - 1];
		}
		return null;			
	}

	/**
	 * Gets the arrayElementVariable attribute of the SubVariableUpdatePropogater object
	 *
	 * @param instanceVariable A POUMarker object.
	 * @return The arrayElementVariable value.
	 */
	private boolean isArrayElementVariable(POUMarker instanceVariable) {
		// Both brackets must appear in the last component of the full name.
		String lastComponent = getLastComponentOfName(instanceVariable);
		if ((lastComponent != null) && (lastComponent.contains("[")) && (lastComponent.contains("]"))) {
			return true;
		}
		return false;
	}	

	/**
	 * Gets the last component of the Array name.
	 *
	 * @param instanceVariable A POUMarker object.
	 * @return The lastComponentOfArrayName value.
	 */
	private String getLastComponentOfArrayName(POUMarker instanceVariable) {
		String lastComponent = getLastComponentOfName(instanceVariable);
		if (lastComponent != null) {
			// Takes the first "[" and the first "]", so "Buf[2]" gives "[2]" and "M[1][2]" gives
			// "[1]". If either bracket is missing the result is null.
			int startIndex = lastComponent.indexOf("[");
			int endIndex = lastComponent.indexOf("]");
			if ((startIndex != -1) && (endIndex != -1)) 
				return lastComponent.substring(startIndex, endIndex + 1);			
			else 			
				return null;			
		}
		else {
			return null;
		}
	}
}
