package com.dravera.pas.platform.deployment.logic.utils;

import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;

/**
 * Default ITaskHandler: builds a new task from the definition each time. The task is not added to
 * the target here.
 */
public class DefaultTaskHandler implements ITaskHandler {

  @Override
  public Task getTask(TaskDef taskDef, ITaskContainingDeploymentTarget target) {
    return createTask(taskDef, target);
  }

  /**
   * There is a difference between tasks and task-definitions. new default-tasks
   * have to have a different name than existing default-tasks. A user could have
   * changed task names in the mean time, so making sure names are unique is a
   * bit tricky.
   *
   * @param taskDef
   *          The task-definition for which a new task should be created
   * @param target
   * @return Task with unique name relative to other Tasks of this target
   */
  public Task createTask(TaskDef taskDef, ITaskContainingDeploymentTarget target) {
    Task task = DeploymentFactory.eINSTANCE.createTask();
    task.setExecutionComment(taskDef.getExecutionComment());
    // Both names are computed from the tasks currently in target, so a created task that has not
    // been added yet does not count toward uniqueness.
    task.setExecutionName(TaskNameUtils.getNextTaskName(target));
    task.setName(TaskNameUtils.getNextTaskName(target));
    task.setPriority(taskDef.getPriority());
    task.setTaskType(taskDef.getTaskType());
    task.setTextValue(taskDef.getTextValue());
    task.setUsersIntervalValue(taskDef.getTextValue());
    return task;
  }

  /**
   * Returns the first task of target whose priority, text value and task type equal the
   * definition's. If none matches, a new task is built, and the caller must add it.
   */
  public Task findMatchingOrNewTask(TaskDef taskDef, ITaskContainingDeploymentTarget target) {
    for (Task t : target.getTasks()) {
      // comments are not checked for maching
      // tasks of type 1 that already contain units are never reused
      if (t.getTaskType() == 1 && !t.getDeployableUnitsSorted().isEmpty())
        continue;
      if (taskDef.getPriority() != t.getPriority())
        continue;
      // taskDef's text value must not be null here.
      if (!taskDef.getTextValue().equals(t.getTextValue()))
        continue;
      if (taskDef.getTaskType() != t.getTaskType())
        continue;
      return t;
    }
    return createTask(taskDef, target);
  }

  
}
