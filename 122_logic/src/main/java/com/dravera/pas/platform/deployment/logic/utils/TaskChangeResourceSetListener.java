package com.dravera.pas.platform.deployment.logic.utils;

import com.dravera.pas.platform.deployment.model.DeploymentPackage;

import org.eclipse.emf.transaction.NotificationFilter;

/**
 * This Listener is attached to the edit domain and listens to changes of tasks.
 *
 */
public class TaskChangeResourceSetListener extends AbstractTaskResourceSetListener {
  public TaskChangeResourceSetListener() {
    // Passes every notification whose notifier is a Task or a TaskDef, whatever the feature or
    // event type.
    super(
        // Notifier type
        NotificationFilter.createNotifierTypeFilter(DeploymentPackage.Literals.TASK)
        .or(NotificationFilter.createNotifierTypeFilter(DeploymentPackage.Literals.TASK_DEF)));
  }
}
