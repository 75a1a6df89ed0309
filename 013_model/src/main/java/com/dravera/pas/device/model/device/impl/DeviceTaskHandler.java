package com.dravera.pas.device.model.device.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.internal.resources.Messages;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.logic.utils.DefaultTaskHandler;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Task handler implementation to support creation of tasks on devices. 
 * 
 * <br>A new task is only created on a resource if the number of tasks of the requested priority
 * on that resource is below the maximum the device supports for that priority.
 */
public class DeviceTaskHandler extends DefaultTaskHandler{

	private Task _task = null;				

	@Override
	public Task getTask(TaskDef taskDef, ITaskContainingDeploymentTarget target) {

		if( target instanceof Resource ) {

			Resource targetResource = (Resource)target;
			// The limits are looked up per product class and release cycle of the device that owns
			// this resource.
			Device targetDevice = DeviceModelUtils.getDevice(targetResource);
			IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
			Assert.isNotNull(ddfService);
			IDDFService.SupportedCapabilities capability = null;

			// Both safe variants use the fail-safe runtime capability. Any other safety type
			// leaves the capability null, and the assertion below then fails.
			switch( targetResource.getSafetytype() ) {
			case STANDARD:
				capability = IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY;
				break;
			case SAFE:
			case SAFEANDSTANDARD:
				capability = IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY;
				break;
			default:
				break;
			}
			Assert.isNotNull(capability);

			switch( taskDef.getPriority() ){

			// high priority
			case 1:
				// A matching existing task is reused without checking the limit, so a resource
				// already at its maximum can still return that task. Only a new task is refused
				// once the count has reached the device's maximum for this priority.
				if( needToCreateNewTask(targetResource, taskDef) && 
						DeploymentController.getNoOfHighPriorityTasksOnResource(targetResource) >= 
						ddfService.getMaxHighPriorityTasks(targetDevice.getProductClass(), targetDevice.getReleaseCycleNumber(), capability) ) {

					targetDevice.setValidationMessage(Messages.MAX_HIGH_PRIORITY_TASKS_EXCEEDED_MSG);

				}else {
					addTaskToResource(taskDef, targetResource);
					return _task;
				}
				break;
			// medium priority
			case 4:
				if( needToCreateNewTask(targetResource, taskDef) && 
						DeploymentController.getNoOfMediumPriorityTasksOnResource(targetResource) >= 
						ddfService.getMaxMediumPriorityTasks(targetDevice.getProductClass(),targetDevice.getReleaseCycleNumber(), capability) ) {

					targetDevice.setValidationMessage(Messages.MAX_MEDIUM_PRIORITY_TASKS_EXCEEDED_MSG);
				}else {
					addTaskToResource(taskDef, targetResource);
					return _task;
				}
				break;
			// low priority
			case 7:
				if( needToCreateNewTask(targetResource, taskDef) && 
						DeploymentController.getNoOfLowPriorityTasksOnResource(targetResource) >= 
						ddfService.getMaxLowPriorityTasks(targetDevice.getProductClass(),	targetDevice.getReleaseCycleNumber(), capability) ) {

					targetDevice.setValidationMessage(Messages.MAX_LOW_PRIORITY_TASKS_EXCEEDED_MSG);
				}else {
					addTaskToResource(taskDef, targetResource);
					return _task;
				}
				break;
			}
		}
		// Null is returned for targets that are not resources, for priorities other than 1, 4 and
		// 7, and when the limit refuses a new task. In the last case the device also carries a
		// validation message.
		return null;
	}

	

	/**
	 * Identifies, if a task need to be created based upon taskDef. 
	 * <br>If an existing task shares type, priority and text value with taskDef, no new task is needed
	 * for task type 0, and for task type 1 only if the existing task has no deployable units.
	 * 
	 * @return true if a new task has to be created, false otherwise
	 */
	public static boolean needToCreateNewTask(Resource targetResource, TaskDef taskDef) {

		EList<Task> tasks = targetResource.getTasks();

		for( Task task : tasks ) {

			if( taskDef.getTaskType() == task.getTaskType() &&
					task.getPriority() == taskDef.getPriority() && 
					task.getTextValue().equals(taskDef.getTextValue()) ) {

				// A match with task type 0 is always reused. Type 1 is reused only if it has no
				// deployable units yet. Any other type always gets a new task.
				if ( taskDef.getTaskType() == 0 ) {
					return false;
				}

				if ( taskDef.getTaskType() == 1 &&
						task.getDeployableUnitsSorted().isEmpty() ){

					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Returns a matching (based upon taskDef) task, or creates a new one. If new one is created, new taskDef will
	 * be added to target
	 *
	 * @param taskDef TaskDef to be added as tasks.
	 * @param target target resource
	 * 
	 * @return true if everything went fine, false otherwise
	 */
	public boolean addTaskToResource(final TaskDef taskDef, final Resource target) {

		TransactionalEditingDomain domain = getTransactionalEditingDomain();
		boolean success = false;

		IUndoableOperation operation = new PASAbstractEMFOperation(domain, "Add Task to Resource") {

			@Override
			protected IStatus doExecute(IProgressMonitor paramIProgressMonitor, IAdaptable paramIAdaptable) throws ExecutionException {

				Task task = findMatchingOrNewTask( taskDef,target );
				// The operation can only pass the found or created task out through this field,
				// which getTask returns right after execution.
				_task = task;
				return Status.OK_STATUS;
			}
		};

		try {
			// This is an identity check, which holds because doExecute returns the shared
			// OK_STATUS constant. No progress monitor or adaptable info is passed.
			if(operation.execute(null, null) == Status.OK_STATUS) {
				success = true;
			}
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}

		return success;
	}



	/**
	 * Retrieve the workspace transactional editing domain
	 *
	 * @return the transactional editing domain
	 */
	public static TransactionalEditingDomain getTransactionalEditingDomain() {
		return TransactionalEditingDomain.Registry.INSTANCE.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID);
	}
}
