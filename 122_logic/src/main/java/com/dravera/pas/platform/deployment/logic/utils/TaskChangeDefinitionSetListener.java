package com.dravera.pas.platform.deployment.logic.utils;

import com.dravera.pas.platform.deployment.model.DeploymentPackage;

import org.eclipse.emf.transaction.NotificationFilter;

/**
 * This Listener is attached to the edit domain and listens to changes to the text value of task definitions.
 *
 */
public class TaskChangeDefinitionSetListener extends AbstractTaskResourceSetListener {
  public TaskChangeDefinitionSetListener() {
    // Passes only notifications from TaskDef objects about the ITask text value feature; the base
    // class then selects among them.
    super(
        // Notifier type
        NotificationFilter.createNotifierTypeFilter(DeploymentPackage.Literals.TASK_DEF)
        // Feature Type
        .and(NotificationFilter.createFeatureFilter(DeploymentPackage.Literals.ITASK__TEXT_VALUE)));
  }
}
