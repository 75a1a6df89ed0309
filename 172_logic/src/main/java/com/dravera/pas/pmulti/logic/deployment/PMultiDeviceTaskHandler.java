/*
 * Reuses a task already on a deployment target when its priority, text value and task type all
 * equal those of the task definition, and otherwise delegates to the inherited createTask.
 */
package com.dravera.pas.pmulti.logic.deployment;

import com.dravera.pas.device.model.device.impl.DeviceTaskHandler;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;

public class PMultiDeviceTaskHandler extends DeviceTaskHandler {
  
  /**
   * Try to find a matching Task or just create a new one.
   */
  public Task findMatchingOrNewTask(final TaskDef taskDef, final ITaskContainingDeploymentTarget target) {
    // The first matching task in the target's task order is returned; an empty task list goes
    // straight to createTask.
    for (final Task task : target.getTasks()) {
      if ((taskDef.getPriority() == task.getPriority()) && taskDef.getTextValue().equals(task.getTextValue())
              && (taskDef.getTaskType() == task.getTaskType())) {
        return task;
      }
    }
    return createTask(taskDef, target);
  }
  
}
