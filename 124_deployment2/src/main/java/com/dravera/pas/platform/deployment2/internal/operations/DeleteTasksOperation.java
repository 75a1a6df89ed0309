/*
 * Deletes tasks as one EMF operation on the controller's editing domain. It first clears every
 * deployment's reference to a task being deleted and then removes the tasks from the task
 * container. Single deployments drop their one task. Split deployments have their FS and ST tasks
 * checked and cleared independently.
 */
package com.dravera.pas.platform.deployment2.internal.operations;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;

public class DeleteTasksOperation extends AbstractEMFOperation {

	private Collection<Task> _tasksToDelete;
	private DeploymentController _dc;
	private List<Link> _links = new ArrayList<>();

	/**
	 * Convenience form that wraps the single task in a singleton collection and delegates to the
	 * collection constructor.
	 */
	public DeleteTasksOperation(DeploymentController dc, Task taskToAdd) {
		this(dc, Collections.singleton(taskToAdd));
	}

	/**
	 * Constructs an Operation that deletes the specified tasks via the given
	 * deployment controller
	 * 
	 * @param dc
	 *            the DeploymentController providing the editing domain
	 * @param tasksToDelete
	 *            the Tasks to delete
	 */
	public DeleteTasksOperation(DeploymentController dc, Collection<Task> tasksToDelete) {
		super(dc.getEditingDomain(), "Adding Tasks");
		_tasksToDelete = tasksToDelete;
		_dc = dc;
		_links = new ArrayList<>();
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// A hash set turns each per-deployment membership check into a constant-time lookup
		// instead of a scan of the given collection.
		Set<Task> taksLUT = new HashSet<>(_tasksToDelete);

		// Unassign the tasks to remove
		for (IDeployment2 deployment : _dc.getAllDeployments()) {
			if (deployment instanceof SingleDeployment2) {
				SingleDeployment2 singleDeployment = (SingleDeployment2) deployment;
				if (taksLUT.contains(singleDeployment.getTask())) {
					singleDeployment.setTask(null);
				}
			} else if (deployment instanceof SplitDeployment2) {
				SplitDeployment2 splitDeployment = (SplitDeployment2) deployment;
				if (taksLUT.contains(splitDeployment.getFSTask())) {
					splitDeployment.setFSTask(null);
				}
				// Checked separately from the FS slot, so a split deployment whose FS and ST tasks
				// are both being deleted has both slots cleared.
				if (taksLUT.contains(splitDeployment.getSTTask())) {
					splitDeployment.setSTTask(null);
				}
			}
		}
		// The original collection is passed here. Tasks not present in the container are ignored
		// by removeAll.
		_dc.getTaskContainer().getTasks().removeAll(_tasksToDelete);
		return Status.OK_STATUS;
	}

}
