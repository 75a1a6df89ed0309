package com.dravera.pas.platform.deployment2.internal.operations;

import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Merges deployments into the controller's list, keyed by getTypelessLowercaseLink. getMap then
 * tells callers which instance actually lives in the model for each input.
 */
public class AddDeploymentsOperation extends AbstractEMFOperation {

	private Collection<? extends IDeployment2> _newDeployments;
	private DeploymentController _dc;
	private List<Link> _links = new ArrayList<>();
	
	private Map<IDeployment2, IDeployment2> _map;

	/**
	 * Constructs an Operation that adds the specified deployments via the
	 * given deployment controller
	 * 
	 * @param dc
	 *            the DeploymentController providing the editing domain
	 * @param newDeployments
	 *            the Deployments to add
	 */
	public AddDeploymentsOperation(DeploymentController dc, Collection<? extends IDeployment2> newDeployments) {
		super(dc.getEditingDomain(), "Adding Deployments");
		_newDeployments = newDeployments;
		_dc = dc;
		_links = new ArrayList<>();
		_map = new HashMap<>();
	}


	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// List of deployments to add
		Collection<IDeployment2> newDeploymentsToAdd = new ArrayList<>();
		// List of deployments to remove
		Collection<IDeployment2> oldDeploymentsToRemove = new ArrayList<>();
		
		// Map all existing deployments so that lookup is significantly easier
		Map<String, IDeployment2> existingDeploymentsMap = new HashMap<String, IDeployment2>();
		for (IDeployment2 deployment: _dc.getAllDeployments()) {
			// Disabled deployments are left out of the lookup, so a new deployment for such a link
			// is added next to it rather than replacing it. If two deployments share a key, the
			// later one in the list wins.
			if (!(deployment instanceof DisabledDeployment)) {
				existingDeploymentsMap.put(deployment.getTypelessLowercaseLink(), deployment);
			}
		}
		
		for (IDeployment2 newDeployment: _newDeployments) {
			_links.add(newDeployment.getDeployableItemLink());
			
			// Figure out whether we are
			// a) adding a new deployment
			// b) replacing an existing deployment of the same type
			// c) replacing an existing deployment of a different type
			
			IDeployment2 deploymentToUpdate = null;
			IDeployment2 deploymentToCopy = null;

			// The lookup map is built before this loop. Two new deployments with the same key
			// therefore never see each other, and both end up added.
			IDeployment2 existingDeployment = existingDeploymentsMap.get(newDeployment.getTypelessLowercaseLink());
			if (existingDeployment == null) {
				// A deployment for this link was _not_ found.
				newDeploymentsToAdd.add(newDeployment);
				deploymentToUpdate = newDeployment;
				deploymentToCopy = newDeployment;
			}
			else if (existingDeployment.eClass() == newDeployment.eClass()) {
				// A deployment of the same type already existed (we can reuse the instance for update).
				deploymentToUpdate = existingDeployment;
				// The existing instance is kept so references to it stay valid. Only the task
				// assignments below are taken from the new deployment, and the new instance itself
				// is not added.
				deploymentToCopy = newDeployment;
			} else {
				// A deployment for this link was found, but is not of the same type as the one
				// we are trying to add. Mark this deployment for deletion, and use the new
				// deployment instead
				newDeploymentsToAdd.add(newDeployment);
				oldDeploymentsToRemove.add(existingDeployment);
				deploymentToUpdate = newDeployment;
				deploymentToCopy = newDeployment;
			}
			
			// Maps each new deployment to the deployment that is actually updated.
			_map.put(newDeployment, deploymentToUpdate);
			
			// Ensure tasks are consistent by only using the deployment controller for retrieving/creating them.
			if (deploymentToUpdate instanceof SingleDeployment2) {
				SingleDeployment2 singleDeploymentToUpdate = ((SingleDeployment2)deploymentToUpdate);
				SingleDeployment2 singleDeploymentToCopy = ((SingleDeployment2)deploymentToCopy);
				
				Task t = singleDeploymentToCopy.getTask();
				
				if (t != null) {
					// getOrCreateTask makes the assigned Task the controller's own instance. A
					// null task leaves the current assignment unchanged here, whereas split
					// deployments get null assigned.
					singleDeploymentToUpdate.setTask(_dc.getOrCreateTask(t));
				}
			}
			else if (deploymentToUpdate instanceof SplitDeployment2) {
				SplitDeployment2 splitDeploymentToUpdate = ((SplitDeployment2)deploymentToUpdate);
				SplitDeployment2 splitDeploymentToCopy= ((SplitDeployment2)deploymentToCopy);
				
				Task fsTask = splitDeploymentToCopy.getFSTask();
				Task stTask = splitDeploymentToCopy.getSTTask();
				
				// A missing fs/st Task is set as null.
				splitDeploymentToUpdate.setFSTask((fsTask == null) ? null : _dc.getOrCreateTask(fsTask));
				splitDeploymentToUpdate.setSTTask((stTask == null) ? null : _dc.getOrCreateTask(stTask));
			}
		}
		// Removal comes before addition, so a replaced deployment and its replacement are never in
		// the list together.
		_dc.getAllDeployments().removeAll(oldDeploymentsToRemove);
		_dc.getAllDeployments().addAll(newDeploymentsToAdd);
		
		return Status.OK_STATUS;
	}

	/**
	 * Returns new Deployment to add, mapped to existing deployment if present
	 * @return the mapping of new deployments to the updated deployments
	 */
	public Map<IDeployment2, IDeployment2> getMap() {
		// Empty until the operation has executed.
		return _map;
	}

	public List<Link> getAffectedLinks() {
		return _links;
	}

}
