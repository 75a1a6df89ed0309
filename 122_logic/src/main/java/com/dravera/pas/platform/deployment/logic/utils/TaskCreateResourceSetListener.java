package com.dravera.pas.platform.deployment.logic.utils;

import com.dravera.pas.platform.deployment.model.DeploymentPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.transaction.NotificationFilter;

/**
 * This Listener is attached to the edit domain and listens to tasks being
 * added to a deployment target.
 * 
 */
public class TaskCreateResourceSetListener extends
		AbstractTaskResourceSetListener {

	public TaskCreateResourceSetListener() {
		// Passes ADD and ADD_MANY on a deployment target's tasks list. The base class then applies
		// its own selection before anything is dispatched.
		super(
		// Notifier type
		NotificationFilter
				.createNotifierTypeFilter(
						DeploymentPackage.Literals.ITASK_CONTAINING_DEPLOYMENT_TARGET)
				.and(NotificationFilter.createFeatureFilter(
						DeploymentPackage.Literals.ITASK_CONTAINING_DEPLOYMENT_TARGET__TASKS)
				// Subcommand filter with event type
				.and(NotificationFilter
						.createEventTypeFilter(Notification.ADD)
						.or(
								NotificationFilter
										.createEventTypeFilter(Notification.ADD_MANY)))));

	}

}
