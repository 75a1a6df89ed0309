/*
 * Removes the given deployments from the controller's deployment list as an EMF operation on its
 * editing domain. It records each deployment's deployable-item link so callers can read the
 * affected links after execution.
 */
package com.dravera.pas.platform.deployment2.internal.operations;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

public class DeleteDeploymentsOperation extends AbstractEMFOperation {

	private Collection<? extends IDeployment2> _deploymentsToDelete;
	private DeploymentController _dc;
	private List<Link> _links = new ArrayList<>();

	/**
	 * Constructs an Operation that deletes the specified deployments via the
	 * given deployment controller
	 * 
	 * @param dc
	 *            the DeploymentController providing the editing domain
	 * @param deploymentsToDelete
	 *            the Deployments to delete
	 */
	public DeleteDeploymentsOperation(DeploymentController dc, Collection<? extends IDeployment2> deploymentsToDelete) {
		super(dc.getEditingDomain(), "Deleting Deployments");
		_deploymentsToDelete = deploymentsToDelete;
		_dc = dc;
		_links = new ArrayList<>();
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Links are read before the removal, in the iteration order of the given collection.
		// getAffectedLinks returns this list, which stays empty until doExecute has run.
		for (IDeployment2 depl : _deploymentsToDelete) {
			_links.add(depl.getDeployableItemLink());
		}
		// removeAll ignores any given deployment that is not in the list, but its link has still
		// been recorded above.
		_dc.getAllDeployments().removeAll(_deploymentsToDelete);
		return Status.OK_STATUS;
	}

	public List<Link> getAffectedLinks() {
		return _links;
	}

}
