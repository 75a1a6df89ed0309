/*
 * Gathers the tasks of every deployment in the active project and pairs each task with the
 * deployment target that holds it. getTasksFromICM walks the active project's exec-to-exec
 * connections, hands each one whose class is exactly DeploymentImpl to processDeployment, and
 * appends the result to an instance list. processDeployment skips any task whose id is already in
 * that list, so a task collected from an earlier deployment is not added again. The list persists
 * across calls on the same instance, so a fresh result needs a new manager.
 */
package com.dravera.pas.network.online.taskinfo;

import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.impl.DeploymentImpl;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * This class manages the retrieval of task information. It collects the tasks
 * of all deployments in the active project.
 */
public class TaskInfoRetrievalManager {

	/**
	 * Accumulates wrappers over every getTasksFromICM call on this instance and is returned
	 * directly, not copied; processDeployment reads it for its duplicate check.
	 */
	private BasicEList<TaskAndResourceWrapper> _taskListForDevice = new BasicEList<TaskAndResourceWrapper>();
	
	
	/**
	 * Searches all tasks in all deployments of the active project.
	 * @return EList<TaskAndResourceWrapper>
	 */
	public EList<TaskAndResourceWrapper> getTasksFromICM()
	{
		IProjectManager pManager =  PlatformLogicPlugin.getProjectManager();
		IPasProject pasProject = pManager.getActivePasProject();
		
		if (pasProject != null)
		{
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(pasProject);
			List<IACConnection> execToExecConns = controller.getExecToExecConnections();
			for (IACConnection currConnection:execToExecConns)
			{
				// Exact class comparison: subclasses of DeploymentImpl and every other connection
				// type are skipped.
				if (currConnection.getClass() == DeploymentImpl.class)
				{
					_taskListForDevice.addAll(processDeployment((Deployment) currConnection));
				}
			}
		}
		// With no active project nothing is added, so a new instance returns an empty list.
		return _taskListForDevice;
	}
	
	/**
	 * Processes a Deployment, searches all tasks in its ITaskContainingDeploymentTarget
	 */
	private EList<TaskAndResourceWrapper> processDeployment(Deployment deployment)
	{
		BasicEList<TaskAndResourceWrapper> taskAndResourceList = new BasicEList<TaskAndResourceWrapper>();
		try
		{
		
			// A null deployment falls through to the empty list at the end.
			if (deployment != null)
			{
				// Throws ClassCastException, caught below, when the target's domain object cannot
				// hold tasks; that deployment then contributes nothing.
				ITaskContainingDeploymentTarget resource= (ITaskContainingDeploymentTarget) deployment.getDeploymentTarget().getContainedDomainObject();				
				for (Task currTask : resource.getTasks())
				{
					boolean alreadyExists = false;
					// Ids are compared only against wrappers collected from earlier deployments,
					// not against those gathered in this loop.
					for (TaskAndResourceWrapper taskResourceWrapper: _taskListForDevice)
					{
						if (taskResourceWrapper.getTask().getId().equals(currTask.getId()))
						{
							alreadyExists = true;
						}
					}
					if (!alreadyExists)
					{
						taskAndResourceList.add(new TaskAndResourceWrapper(currTask, resource));
					}
				}
				return taskAndResourceList;
			}
		}
		catch (ClassCastException classCastEx)
		{
			ExceptionLogger.logException(classCastEx);
			PlatformCorePlugin.getLogger(TaskInfoRetrievalManager.class).error(classCastEx.getMessage(), classCastEx);
		}
		catch (Exception ex)
		{
			ExceptionLogger.logException(ex);
			PlatformCorePlugin.getLogger(TaskInfoRetrievalManager.class).error(ex.getMessage(), ex);
		}
		
		// Reached for a null deployment or after any exception, so the caller never gets null.
		return new BasicEList<TaskAndResourceWrapper>();
	}
}
