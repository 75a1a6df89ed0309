package com.dravera.pas.platform.deployment2.internal.operations;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.Messages;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.osgi.util.NLS;

/**
 * UpdateTaskOperation
 *
 * Copies the values of a detached Task onto an existing Task.
 */
public class UpdateTaskOperation extends AbstractEMFOperation {

	private Task _originalTask;
	private Task _taskToCopy;
	private DeploymentController _dc;

	/**
	 * Constructs an Operation that updates the specified Task via the given
	 * deployment controller
	 * 
	 * @param dc
	 *            the DeploymentController providing the editing domain
	 * @param originalTask
	 *            the Task which should be updated
	 * @param taskToCopy
	 *            the Task containing the new values
	 */
	public UpdateTaskOperation(DeploymentController dc, Task originalTask, Task taskToCopy) {
		super(dc.getEditingDomain(), "Adding Tasks");
		// The target must already be in a resource and the source must be detached. Both
		// constructor arguments must be non-null.
		Assert.isTrue(originalTask.eResource() != null);
		Assert.isTrue(taskToCopy.eResource() == null);
		_originalTask = originalTask;
		_taskToCopy = taskToCopy;
		_dc = dc;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// rename ...
		_originalTask.setName(_taskToCopy.getName());
		_originalTask.setCycleTime(_taskToCopy.getCycleTime());
		_originalTask.setTaskPriority(_taskToCopy.getTaskPriority());
		_originalTask.setTaskType(_taskToCopy.getTaskType());
		return Status.OK_STATUS;
	}

	/**
	 * Provide error message if duplicate Task name used for the specified Task, else a null message if valid.
	 * 
	 * @param t
	 *            - Task to be renamed.
	 * @param newName
	 *            - New name to check.
	 * @return error message, or null if valid name
	 */
	public static String getTaskNameError(Task t, String newName) {
		String error = null;
		// Compares against every task of the same resource, ignoring case and skipping t itself.
		// Keeping the current name, or only changing its case, is therefore accepted. Sibling
		// names must be non-null.
		for (Task sibling : t.getResource().getTasks()) {
			if (t != sibling && sibling.getName().equalsIgnoreCase(newName)) {
				error = NLS.bind(Messages.TaskProperties_TASK_NAME_ALREADY_EXISTS,
						new String[] { newName, t.getResource().getEditorDisplayName() });
			}
		}
		return error;
	}

	/**
	 * Provide error message if there is an error with the provided cycle time, else a null message if valid.
	 * 
	 * @param t
	 *            - Task to where the cycle time should be updated to.
	 * @param newCycleTimeString
	 *            - the new cycle time
	 * @return error message, or null if valid cycle time
	 */
	public static String getCycleTimeError(Task t, String newCycleTimeString) {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

		int cycleTime = -1;
		boolean cycleTimeParseError = false;
		AbstractDeploymentTarget target = t.getDevice();
		String error = null;
		try {
			// Input that is not an integer returns early, before any limits are looked up.
			cycleTime = Integer.parseInt(newCycleTimeString);
		} catch (NumberFormatException e) {
			return NLS.bind(Messages.TaskProperties_CYCLE_TIME_MUST_BE_VALID_INTEGER,
					new Object[] { t.getDisplayAddress() });
		}

		// The limits depend on the device's order number, its release cycle and the task's legacy
		// priority.
		int legacyPriority = t.getTaskPriority().getLegacyPriority();
		int maxCycleTime;
		int minCycleTime;

		if (t.isIsFS()) {
			// The limits are divided by 1000 with integer division before comparison. For example,
			// 2500 becomes 2, and 999 becomes 0.
			maxCycleTime = ddfService.getMaxCycleTimeForFSRuntimeOnDevice(target.getOrderNumber(),
					target.getReleaseCycleNumber(), legacyPriority) / 1000;
			minCycleTime = ddfService.getMinCycleTimeForFSRuntimeOnDevice(target.getOrderNumber(),
					target.getReleaseCycleNumber(), legacyPriority) / 1000;
		} else {
			maxCycleTime = ddfService.getMaxCycleTimeForSTRuntimeOnDevice(target.getOrderNumber(),
					target.getReleaseCycleNumber(), legacyPriority) / 1000;
			minCycleTime = ddfService.getMinCycleTimeForSTRuntimeOnDevice(target.getOrderNumber(),
					target.getReleaseCycleNumber(), legacyPriority) / 1000;
		}

		// Both bounds are inclusive. With min 1 and max 2, "1" and "2" pass and "3" fails.
		if (cycleTimeParseError || cycleTime < minCycleTime || cycleTime > maxCycleTime) {
			error = NLS.bind(Messages.TaskProperties_CYCLE_TIME_MUST_BE_WITHIN_RANGE,
					new String[] { t.getDisplayAddress(), newCycleTimeString, Integer.toString(minCycleTime),
							Integer.toString(maxCycleTime) });
		}
		return error;
	}
}
