/*
 * Adds tasks to the deployment controller's task container as an EMF operation on the controller's
 * editing domain. Tasks that already belong to a resource are skipped. An unnamed detached task
 * first gets the lowest free "Task_n" name among the controller's tasks for its device and FS
 * flag.
 */
package com.dravera.pas.platform.deployment2.internal.operations;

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

public class AddTasksOperation extends AbstractEMFOperation {

	private Collection<Task> _tasksToAdd;
	private DeploymentController _dc;
	private List<Link> _links = new ArrayList<>();

	/**
	 * Convenience form that wraps the single task in a singleton collection and delegates to the
	 * collection constructor.
	 */
	public AddTasksOperation(DeploymentController dc, Task taskToAdd) {
		this(dc, Collections.singleton(taskToAdd));
	}

	/**
	 * Constructs an Operation that adds the specified tasks via the given
	 * deployment controller
	 * 
	 * @param dc
	 *            the DeploymentController providing the editing domain
	 * @param tasksToAdd
	 *            the Tasks to add
	 */
	public AddTasksOperation(DeploymentController dc, Collection<Task> tasksToAdd) {
		super(dc.getEditingDomain(), "Adding Tasks");
		_tasksToAdd = tasksToAdd;
		_dc = dc;
		_links = new ArrayList<>();
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		for (Task task : _tasksToAdd) {
			// Only tasks not yet contained in any resource are added, so passing an already added
			// task again leaves it untouched.
			if (task.eResource() == null) {
				// A Task which already has a name keeps it (e.g. copy/paste in Editor)
				if (task.getName() == null) {
					task.setName(getNextAvailableTaskName(task.getDeviceID(), task.isIsFS()));
				}
				_dc.getTaskContainer().getTasks().add(task);
			}
		}
		return Status.OK_STATUS;
	}

	private String getNextAvailableTaskName(String deviceName, boolean isFS) {
		Set<String> lowerCaseTaskNames = new HashSet<String>();
		for (Task t : _dc.getTasks(deviceName, isFS)) {
			// Names are stored in lower case so the free-name search below ignores case.
			lowerCaseTaskNames.add(t.getName().toLowerCase());
		}

		String nextAvailableDefaultTaskName = null;
		// The loop tries Task_1, Task_2, … until one is absent. For example, with existing names
		// "task_1" and "Task_2", i=1 and i=2 are taken and "Task_3" is returned. It ends because
		// the set is finite.
		for (int i = 1;; i++) {
			nextAvailableDefaultTaskName = "Task_" + i; //$NON-NLS-1$
			if (!lowerCaseTaskNames.contains(nextAvailableDefaultTaskName.toLowerCase())) {
				return nextAvailableDefaultTaskName;
			}
		}
	}

}
