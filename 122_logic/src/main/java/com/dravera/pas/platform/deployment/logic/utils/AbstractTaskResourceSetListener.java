/*
 * Base for pre-commit listeners on a transactional editing domain that watch task changes. Before
 * each commit it picks out the task-related notifications. If any match, it returns a command that
 * runs inside the same transaction and passes them to TaskNotificationHandler. Subclasses only
 * supply the NotificationFilter that decides which notifications reach this listener at all.
 */
package com.dravera.pas.platform.deployment.logic.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.interaspect.services.notifications.NotificationHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.workspace.EMFOperationCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public abstract class AbstractTaskResourceSetListener extends
    ResourceSetListenerImpl {
  
  /**
   * getLogger creates this on its first call, and all instances share it.
   */
  private static Logger logger = null;
  /**
   * @return the logger
   */
  public static Logger getLogger() {
    if (logger == null){
      logger = PlatformCorePlugin.getLogger(AbstractTaskResourceSetListener.class);
    }
    return logger;
  }

  public AbstractTaskResourceSetListener(NotificationFilter filter) {
    super(filter);
  }

  /**
   * A notification is kept when any branch matches. Each branch tests the notifier type, and most
   * also test the event kind or compare a feature ID, resolved against Task, ITask or
   * ITaskContainingDeploymentTarget, with a fixed number. Notifications that match no branch are
   * dropped even if the filter let them through.
   */
  @SuppressWarnings("unchecked")
  public Command transactionAboutToCommit(ResourceSetChangeEvent event)
      throws RollbackException {

    List<Notification> nots = new ArrayList<Notification>();

    for (Object element : event.getNotifications()) {
      Notification notification = (Notification) element;
      if (notification.getNotifier() instanceof ITask
          && notification.getEventType() == Notification.REMOVE
          && notification.getFeatureID(Task.class) == 13) {
        nots.add(notification);
      } else if (notification.getNotifier() instanceof ITask
          && notification.getEventType() == Notification.ADD) {
        nots.add(notification);
      } else if (notification.getNotifier() instanceof ITaskContainingDeploymentTarget
          && notification.getEventType() == Notification.ADD
          && notification.getNewValue() instanceof ITask) {
        nots.add(notification);
      } else if (notification.getNotifier() instanceof ITask
          && notification.getEventType() == Notification.SET
          && notification.getFeatureID(Task.class) == 10) {
        nots.add(notification);
      } else if (notification.getNotifier() instanceof ITask
          && notification.getEventType() == Notification.SET
          && notification.getFeatureID(Task.class) == 7) {
        nots.add(notification);
      } else if (notification.getNotifier() instanceof ITaskContainingDeploymentTarget
          && notification.getFeatureID(ITaskContainingDeploymentTarget.class) == 11) {
        nots.add(notification);
      } else if (notification.getNotifier() instanceof ITask
          && notification.getFeatureID(ITask.class) == 3) {
        nots.add(notification);
      }
    }
    if (nots == null || nots.isEmpty())
      return null;

    // The editing domain comes from the project that owns the first kept notifier, so all kept
    // notifications are assumed to share that project. Returning the command makes the transaction
    // execute it before committing.
    EMFOperationCommand op = new EMFOperationCommand(
        PlatformLogicPlugin.getProjectManager().getPasProject(
            (EObject) nots.get(0).getNotifier()).getTransactionalEditingDomain(),
        new MyCommand(nots));

    return op;
  }

  /**
   * Wraps the collected notifications in a transactional command with an empty label.
   */
  class MyCommand extends AbstractTransactionalCommand {
    List<Notification> _notifications;

    public MyCommand(List<Notification> notifications) {
      // The domain is resolved again from the first notifier, so the list must not be empty.
      super(
          PlatformLogicPlugin.getProjectManager().getPasProject(
              (EObject) notifications.get(0).getNotifier()).getTransactionalEditingDomain(),
          "", null);
      _notifications = notifications;
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
        IAdaptable info) throws ExecutionException {
      NotificationHelper.logNotifications(_notifications);
      // Without an active project, the notifications are only logged and nothing is handled.
      if (PlatformLogicPlugin.getProjectManager().getActiveProject() != null) {
        
        NotificationHelper.logNotifications(_notifications);
        // Any exception from the handlers is logged and swallowed, so the command still reports OK
        // and the commit is not rolled back.
        try {
          TaskNotificationHandler.handleNotifications(_notifications);
        } catch (Exception e) {
          ExceptionLogger.logException(e);
          e.printStackTrace();
          getLogger().debug("Exception thrown handling notifications", e);
        }
      }
      return CommandResult.newOKCommandResult();
    }

  }

  /**
   * Returning true makes EMF call transactionAboutToCommit once for the outermost transaction,
   * with the notifications of nested transactions aggregated, instead of once per nested
   * transaction.
   */
  public boolean isAggregatePrecommitListener() {
    return true;
  }
}
