/*
 * Gives new IDs to a set of PASconnect interface variables as an EMF transactional operation. The
 * changes therefore run inside the controller's editing domain and are executed and undone through
 * that domain's operation history.
 */
package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceVar;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Operation that assigns an ID to the given <code>PasconnectInterfaceVar</code>
 * 
 * 
 *
 */
public class AssignIdPasconnectVariableOperation extends AbstractEMFOperation {
	private PasconnectInterfaceController _controller;
	private Collection<PasconnectInterfaceVar> _variables;

	public AssignIdPasconnectVariableOperation(
			PasconnectInterfaceController controller,
			Collection<PasconnectInterfaceVar> variables) {
		// The controller must be non-null, since its editing domain is read before anything else.
		super(controller.getEditingDomain(), "Assigning IDs to variable(s) in PASconnect Interface");
		_controller = controller;
		_variables = variables;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		for (PasconnectInterfaceVar var : _variables) {
			// Each variable gets its own freshly generated ID from the controller, replacing any
			// ID it had; the status is OK even for an empty collection.
			var.setId(_controller.generateIdForPasConnectVar());
		}
		return Status.OK_STATUS;

	}

}
