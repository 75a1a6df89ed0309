/*
 * Callbacks for units added to or removed from a task and for tasks being created, deleted or
 * changed. In taskChanged, id is the notification's feature ID resolved against Task.
 */
package com.dravera.pas.platform.deployment.logic;

import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;

public interface ITaskListener {
  public void unitRemovedFromTask(Task task, ITaskBasedDeployableUnit unit);

  public void unitAddedToTask(Task task, ITaskBasedDeployableUnit unit);

  public void taskDeleted(Task task);

  public void taskCreated(Task task);
  
  public void taskChanged(ITask task, Object newValue, Object oldValue, int id);
}
