package com.dravera.pas.platform.deployment.logic.utils;

import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.transaction.NotificationFilter;

/**
 * This Listener is attached to the edit domain and listens to changes of task names.
 *
 */
public class TaskNameChangeResourceSetListener extends AbstractTaskResourceSetListener {
  public TaskNameChangeResourceSetListener() {
    // Passes only name changes on Task objects, whatever the event type; the base class then
    // selects among them.
    super(
        // Notifier type
        NotificationFilter.createNotifierTypeFilter(DeploymentPackage.Literals.TASK)
          .and(NotificationFilter.createFeatureFilter(FrameworkPackage.Literals.POBJECT__NAME)));
  }


}
