package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;

import java.util.Collection;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * A RemovePasconnectVariableOperation object is a IUndoableOperation that
 * removes PASconnect variables. Once executed, the operation will remove the
 * specified PASconnect variables from the PASconnect Interface container
 */
public class RemovePasconnectVariableOperation extends AbstractEMFOperation {

	/**
	 * Error preamble when the operation performed no modifications on the
	 * PASconnect Interface variables. Truly exceptional i.e. runtime error that
	 * needs to be handled if it ever occurs.
	 */
	public static final String ERROR_NO_VARS_REMOVED = "No variables removed from PASconnect Interface";

	private PasconnectInterfaceController _controller;
	private Collection<PasconnectInterfaceVar> _varsToRemove;

	/**
	 * Create a new remove variable operation object
	 * 
	 * @param controller
	 *            the PASconnect Interface controller associated with this
	 *            operation
	 * @param variablesToRemove
	 *            a Collection of PasconnectInterfaceVar objects to remove from
	 *            the PASconnect Interface container.
	 * */
	public RemovePasconnectVariableOperation(PasconnectInterfaceController controller,
			Collection<PasconnectInterfaceVar> variablesToRemove) {
		super(controller.getEditingDomain(), "Removing variable(s) from PASconnect Interface");
		_controller = controller;
		_varsToRemove = variablesToRemove;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		
		EList<PasconnectInterfaceVar> pasconnectVars = _controller.getPasconnectInterfaceContainer().getVariables();
		boolean removePerformed = false;
		
		// first, map the container's vars to their logical addresses for
		// quicker lookups
		Map<String, PasconnectInterfaceVar> map = PasconnectInterfaceController.convertCollectionToMap(pasconnectVars);

		for (PasconnectInterfaceVar varToRemove : _varsToRemove) {
			// Lookup is by logical address, so a passed variable that is a different object with
			// the same address removes the container's own instance.
			PasconnectInterfaceVar var = map.get(varToRemove.getLogicalAddress());
			if (var != null) {
				boolean remove = pasconnectVars.remove(var);
				// One successful removal is enough to make the whole operation succeed. A
				// duplicate in the input finds the already removed var, and its remove returns
				// false.
				removePerformed = removePerformed || remove;
			}
		}
		// An error is returned only when none of the variables was found and removed; a partial
		// removal returns OK.
		if (!removePerformed) {
			return new Status(IStatus.ERROR, getClass().getSimpleName(), ERROR_NO_VARS_REMOVED);
		}
		else {
			return Status.OK_STATUS;
		}
	}
}
