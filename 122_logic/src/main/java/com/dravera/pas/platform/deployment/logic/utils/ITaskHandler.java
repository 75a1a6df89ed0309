package com.dravera.pas.platform.deployment.logic.utils;

import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;

/**
 * An {@link ITaskHandler} can change the standard behavior of task-creation.
 * 
 * Currently this is just the central method to get an instance of {@link Task}.
 *
 */
public interface ITaskHandler {
	/**
	 * Returns the task to use for taskDef on target; DefaultTaskHandler builds a new one each
	 * time.
	 */
	public Task getTask(TaskDef taskDef,
			ITaskContainingDeploymentTarget target);
}
