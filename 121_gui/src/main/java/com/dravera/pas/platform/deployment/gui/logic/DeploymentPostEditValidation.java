package com.dravera.pas.platform.deployment.gui.logic;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.logic.utils.ITaskHandler;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.validation.IPostEditProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

/**
 * After a delete, clears the deployments of deleted tasks and removes the tasks from their
 * targets. Paste and refresh need no action here.
 */
public class DeploymentPostEditValidation implements IPostEditProvider
{
	/** The programs undeployed from each deleted task, deployed on it again when the delete is undone */
	private final Map<Task, List<IDeployableUnit>> undeployedPrograms = new HashMap<Task, List<IDeployableUnit>>();

	/** The tasks of 124's deployment model removed with each deleted task, added again when the delete is undone */
	private final Map<Task, List<com.dravera.pas.platform.deployment2.deploymentModel.Task>> removedTasks =
			new HashMap<Task, List<com.dravera.pas.platform.deployment2.deploymentModel.Task>>();

	public DeploymentPostEditValidation()
	{

	}

	@Override
	public void validatePostDelete(List<PBaseObject> topLevelPastedObjects)
	{
		// If objects of type Task are deleted, clear their deployments and remove them from their targets
		Set<Task> deletedTasks = new HashSet<Task>();
		for (PBaseObject objectDeleted : topLevelPastedObjects)
			if (objectDeleted instanceof Task)
				deletedTasks.add((Task) objectDeleted);
		if (!deletedTasks.isEmpty())
		{
			// The units on the tasks are undeployed as Undeploy does it: their deployment connections
			// go, with them the runtime programs and the deployments the build reads
			for (Task task : deletedTasks)
			{
				List<IDeployableUnit> programs = new ArrayList<IDeployableUnit>();
				for (ITaskBasedDeployableUnit unit : new ArrayList<ITaskBasedDeployableUnit>(task.getDeployableUnitsSorted()))
				{
					if (unit instanceof IMExecution && ((IMExecution) unit).getTypeRef() instanceof IDeployableUnit)
						programs.add((IDeployableUnit) ((IMExecution) unit).getTypeRef());
					DeploymentController.getInstance(unit).removeDeploymentsFromObject(unit);
				}
				undeployedPrograms.put(task, programs);
				removedTasks.put(task, removeDeploymentTasks(task));
			}
			// Run directly with no monitor or info. If canExecute is false, nothing is cleaned up.
			CleanupTaskCommand delCommand = new CleanupTaskCommand(deletedTasks);
			if (delCommand.canExecute()) try
			{
				delCommand.execute(null, null);
			}
			catch (ExecutionException e)
			{
				// Failures are logged and printed; the caller is not told.
				ExceptionLogger.logException((Exception) e);
				e.printStackTrace();
			}

		}
	}

	/**
	 * Removes the task from 124's deployment model, which the build reads (Undeploy leaves it there
	 * without programs): the task of its name on the resource the pre-delete validation recorded that
	 * holds no task of that name any more.
	 */
	private List<com.dravera.pas.platform.deployment2.deploymentModel.Task> removeDeploymentTasks(Task task)
	{
		List<com.dravera.pas.platform.deployment2.deploymentModel.Task> removed = new ArrayList<com.dravera.pas.platform.deployment2.deploymentModel.Task>();
		for (ITaskContainingDeploymentTarget target : DeploymentDeleteValidationHelper.getInstance().getTarget())
		{
			boolean left = target.eContainer() instanceof PObject;
			for (Task t : target.getTasks())
				left &= !task.getName().equalsIgnoreCase(t.getName());
			if (!left)
				continue;
			com.dravera.pas.platform.deployment2.internal.logic.DeploymentController controller = deploymentController(target);
			List<com.dravera.pas.platform.deployment2.deploymentModel.Task> tasks = new ArrayList<com.dravera.pas.platform.deployment2.deploymentModel.Task>();
			for (com.dravera.pas.platform.deployment2.deploymentModel.Task t : controller.getTasks(
					((PObject) target.eContainer()).getName(), target.getSafetytype() == Safetytype.SAFE))
				if (task.getName().equalsIgnoreCase(t.getName()))
					tasks.add(t);
			controller.deleteTasks(tasks);
			removed.addAll(tasks);
		}
		return removed;
	}

	private static com.dravera.pas.platform.deployment2.internal.logic.DeploymentController deploymentController(EObject object)
	{
		return com.dravera.pas.platform.deployment2.internal.logic.DeploymentController.getInstance(
				PlatformLogicPlugin.getProjectManager().getPasProject(object));
	}

	/**
	 * The undone delete brought the tasks back: to 124's deployment model too, and their programs
	 * are deployed on them again.
	 */
	@Override
	public void undoPostDelete(List<PBaseObject> topLevelDeletedObjects)
	{
		for (PBaseObject objectDeleted : topLevelDeletedObjects)
		{
			List<com.dravera.pas.platform.deployment2.deploymentModel.Task> tasks = removedTasks.remove(objectDeleted);
			if (tasks != null)
				for (com.dravera.pas.platform.deployment2.deploymentModel.Task t : tasks)
					deploymentController(objectDeleted).addTask(t);
			final List<IDeployableUnit> programs = undeployedPrograms.remove(objectDeleted);
			if (programs == null || !(objectDeleted.eContainer() instanceof ITaskContainingDeploymentTarget))
				continue;
			final Task task = (Task) objectDeleted;
			final ITaskContainingDeploymentTarget target = (ITaskContainingDeploymentTarget) task.eContainer();
			final DeploymentController controller = DeploymentController.getInstance(target);
			ITaskHandler taskHandler = controller.getTaskHandler();
			controller.setTaskHandler((taskDef, taskTarget) -> task);
			try
			{
				new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Deploy POU to Device")
				{
					@Override
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
					{
						for (IDeployableUnit program : programs)
							controller.createDeployment(program, target);
						return Status.OK_STATUS;
					}
				}.execute(null, null);
			}
			catch (ExecutionException e)
			{
				ExceptionLogger.logException(e);
			}
			finally
			{
				controller.setTaskHandler(taskHandler);
			}
		}
	}

	@Override
	public void validatePostPaste(List<PBaseObject> topLevelPastedObjects, ClipBoardContents clipBoardContents)
	{

	}

	@Override
	public void refreshPostDelete()
	{

	}

}
