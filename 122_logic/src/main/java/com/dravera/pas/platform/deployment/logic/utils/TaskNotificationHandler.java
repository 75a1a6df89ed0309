/*
 * Turns a batch of model notifications into ITaskListener callbacks. handleNotifications sorts
 * them by event kind into add, remove, delete and change lists. It then dispatches each non-empty
 * list in a fixed order: unit removals, unit additions, task deletions, task changes. Each handler
 * gets the DeploymentController from the first task it meets and reuses it for the rest of its
 * list, so one batch is assumed to belong to one controller.
 */
package com.dravera.pas.platform.deployment.logic.utils;

import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.logic.ITaskListener;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;

public class TaskNotificationHandler {

  public static void handleNotifications(List<Notification> notifications) {

    List<Notification> addNotifications = new ArrayList<Notification>();
    List<Notification> removeNotifications = new ArrayList<Notification>();
    List<Notification> deleteNotifications = new ArrayList<Notification>();
    List<Notification> changeNotifications = new ArrayList<Notification>();

    // --sort notifications--
    if (notifications != null && notifications.size() > 0) {
      for (Notification notification : notifications) {
        // Event types other than ADD, ADD_MANY, REMOVE, REMOVE_MANY and SET fall through the
        // switch and are ignored.
        switch (notification.getEventType()) {
        case Notification.ADD:
        case Notification.ADD_MANY:
          addNotifications.add(notification);
          break;
        case Notification.REMOVE:
        case Notification.REMOVE_MANY:
          // A REMOVE whose old value is a deployable unit or a list is queued here, and the check
          // below may queue the same notification again in either list.
          if (notification.getOldValue() instanceof IDeployableUnit
              || notification.getOldValue() instanceof List) {
            removeNotifications.add(notification);
          }
          // Example: a REMOVE_MANY from an ITask notifier whose old value is a list of two units
          // lands in both lists. handleRemovedObjects reports each unit if the notifier is a Task.
          // handleDelete sees the same two values but fires only for a value that is an ITask, or
          // when the notifier is an IDeploymentTarget.
          if (notification.getNotifier() instanceof ITask
              || notification.getNotifier() instanceof IDeploymentTarget) {
            deleteNotifications.add(notification);
          } else {
            removeNotifications.add(notification);
          }
          break;
        case Notification.SET:
          changeNotifications.add(notification);  
          break;
        }
      }
    }

    // Removals are dispatched before additions, so a unit moved within one transaction is reported
    // as removed first and then as added.
    if (!removeNotifications.isEmpty()) {
      handleRemovedObjects(removeNotifications);
    }
    if (!addNotifications.isEmpty()) {
      handleCreate(addNotifications);
    }
    if (!deleteNotifications.isEmpty()) {
      handleDelete(deleteNotifications);
    }
    if (!changeNotifications.isEmpty()) {
      handleChange(changeNotifications);
    }
  }

  /**
   * For each old value, fires taskDeleted on every listener when the value is an ITask or the
   * notifier is a deployment target, after casting the value to Task.
   */
  private static void handleDelete(List<Notification> notifications) {
    DeploymentController depCon = null;
    for (Notification notification : notifications) {
      for (Object value : valuesOf(notification.getOldValue())) {
      if (value instanceof ITask
          || notification.getNotifier() instanceof IDeploymentTarget) {
        Task task = (Task) value;
        if (depCon == null) {
          depCon = DeploymentController.getInstance(task);
        }
        for (Object element : depCon.getTaskListeners()) {
          ITaskListener listener = (ITaskListener) element;
          listener.taskDeleted(task);
        }
      }
      }
    }
  }

  /**
   * Only ADD notifications raised by a Task count. Each added value that is a task-based unit
   * yields one unitAddedToTask call per listener, and other values are skipped.
   */
  private static void handleCreate(List<Notification> notifications) {
    DeploymentController depCon = null;
    for (Notification notification : notifications) {
      if (notification != null && notification.getNotifier() != null
          && DeploymentPackage.eINSTANCE.getTask().isInstance(
              notification.getNotifier())) {
        for (Object value : valuesOf(notification.getNewValue())) {
        if (value instanceof ITaskBasedDeployableUnit) {
          Task task = (Task) notification.getNotifier();
          ITaskBasedDeployableUnit unit = (ITaskBasedDeployableUnit) value;
          if (depCon == null) {
            depCon = DeploymentController.getInstance(task);
          }
          for (ITaskListener taskListener : depCon.getTaskListeners()) {
            taskListener.unitAddedToTask(task, unit);
          }
        }
        }
      }
    }
  }

  /**
   * Mirrors handleCreate for removals, reading old values instead of new ones and calling
   * unitRemovedFromTask.
   */
  private static void handleRemovedObjects(List<Notification> notifications) {
    DeploymentController depCon = null;
    for (Notification notification : notifications) {
      if (notification != null && notification.getNotifier() != null
          && DeploymentPackage.eINSTANCE.getTask().isInstance(
              notification.getNotifier())) {
        for (Object value : valuesOf(notification.getOldValue())) {
        if (value instanceof ITaskBasedDeployableUnit) {
          Task task = (Task) notification.getNotifier();
          ITaskBasedDeployableUnit unit = (ITaskBasedDeployableUnit) value;
          if (depCon == null) {
            depCon = DeploymentController.getInstance(task);
          }
          for (ITaskListener taskListener : depCon.getTaskListeners()) {
            taskListener.unitRemovedFromTask(task, unit);
          }
        }
        }
      }
    }
  }

  /**
   * Multi-value events carry a List and single ones a plain object. A null value becomes a
   * one-element list holding null, which fails every instanceof test and is skipped.
   */
  private static List<?> valuesOf(Object value) {
    return value instanceof List ? (List<?>) value : Collections.singletonList(value);
  }
  
  /**
   * Every SET notification is treated as a task change, and its notifier is cast to ITask.
   */
  private static void handleChange(List<Notification> notifications) {
    DeploymentController depCon = null;
    for (Notification notification : notifications) {
      ITask task = (ITask) notification.getNotifier();
      Object oldValue = notification.getOldValue();
      Object newValue = notification.getNewValue();
      if (depCon == null) {
        depCon = DeploymentController.getInstance(task);
      }
      // The listeners are copied to an array first, so changes to the listener collection during a
      // callback do not affect this loop.
      ITaskListener[] taskListeners = depCon.getTaskListeners().toArray(new ITaskListener[0]);
      for (ITaskListener taskListener : taskListeners) {
        taskListener.taskChanged(task, newValue, oldValue, notification.getFeatureID(Task.class));
      }
    }
  }
}
