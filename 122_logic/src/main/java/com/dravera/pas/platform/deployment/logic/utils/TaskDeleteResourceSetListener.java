package com.dravera.pas.platform.deployment.logic.utils;

import com.dravera.pas.platform.deployment.model.DeploymentPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.NotificationFilter;

/**
 * This Listener is attached to the edit domain and listens to tasks being removed from a deployment target.
 *
 */
public class TaskDeleteResourceSetListener extends AbstractTaskResourceSetListener {

	public TaskDeleteResourceSetListener() {
		// Passes REMOVE and REMOVE_MANY on a deployment target's tasks list. The base class then
		// decides which of these are handled.
		super(
		  // Notifier type
	      NotificationFilter.createNotifierTypeFilter(DeploymentPackage.Literals.ITASK_CONTAINING_DEPLOYMENT_TARGET)
	      //Feature type
	      .and(NotificationFilter.createFeatureFilter(DeploymentPackage.Literals.ITASK_CONTAINING_DEPLOYMENT_TARGET__TASKS)
              //subcommand filter with event type
	          .and(NotificationFilter.createEventTypeFilter(Notification.REMOVE)
	          .or(NotificationFilter.createEventTypeFilter(Notification.REMOVE_MANY)))));

  }

}
