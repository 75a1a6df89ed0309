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
 * Operation that adds the given <code>PasconnectInterfaceVar</code>s to the
 * PASconnect Interface, skipping those whose logical address is already present.
 *
 */
public class AddPasconnectVariableOperation extends AbstractEMFOperation{
	private PasconnectInterfaceController _controller;
	private Collection<PasconnectInterfaceVar> _newVariables;


	public AddPasconnectVariableOperation(PasconnectInterfaceController controller,
			Collection<PasconnectInterfaceVar> newVariables) {
		super(controller.getEditingDomain(), "Adding variable(s) to PASconnect Interface");
		_controller = controller;
		_newVariables = newVariables;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		EList<PasconnectInterfaceVar> pasconnectVars = _controller.getPasconnectInterfaceContainer().getVariables();
		// The map is built once from the existing variables and not updated in the loop. Two new
		// variables with the same logical address are therefore both added; only clashes with
		// variables already present are skipped.
		Map<String, PasconnectInterfaceVar> map = PasconnectInterfaceController.convertCollectionToMap(pasconnectVars );
		for (PasconnectInterfaceVar newVar : _newVariables) {
			if (map.get(newVar.getLogicalAddress()) == null) {
				pasconnectVars.add(newVar);
			}
		}		
		// OK is returned even when every variable was skipped.
		return Status.OK_STATUS;
	}


}
