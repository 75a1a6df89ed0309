/*
 * Lets the user start creating a task on a deployment target that holds tasks, and enables the
 * action only for a suitable single selection. `selectionChanged` enables or disables the action
 * from the current selection. `run` then takes the first selected element and counts its existing
 * tasks by priority in `doCreateTask`. If creation is allowed, `createNewTask` opens the dialog on
 * the shell stored by `init(IViewPart)`. The window variant of `init` stores no shell, so `_shell`
 * is only set when the action is hosted in a view.
 */
package com.dravera.pas.platform.deployment.gui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.deployment.gui.dialogs.NewTaskDialog;
import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.internal.ViewPluginAction;

public class NewTaskAction implements IViewActionDelegate,
		IWorkbenchWindowActionDelegate {
	private Shell _shell;
	private static Logger logger = null;

	/**
	 * Creates the logger on the first call and returns the same instance afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NewTaskAction.class);
		}
		return logger;
	}

	public void init(IViewPart view) {
		_shell = view.getSite().getShell();
	}

	/**
	 * `target` stays null unless the action is a `ViewPluginAction` whose structured selection
	 * starts with an `ITaskContainingDeploymentTarget`; in every other case nothing happens.
	 */
	public void run(IAction action) {
		ITaskContainingDeploymentTarget target = null;
		if (action instanceof ViewPluginAction) {
			ViewPluginAction viewPluginAction = (ViewPluginAction) action;
			if (viewPluginAction.getSelection() instanceof IStructuredSelection) {
				IStructuredSelection selection = (IStructuredSelection) viewPluginAction
						.getSelection();
				// The whole selection is logged as a user action before its first element is
				// type-checked.
				getLogger().log(UserActions.USER_ACTION,"Creating a new task on " + selection);
				if (selection.getFirstElement() instanceof ITaskContainingDeploymentTarget) {
					target = (ITaskContainingDeploymentTarget) selection
							.getFirstElement();
				}
			}
		}
		// Short-circuit order matters: `doCreateTask`, which may show an error box, runs only for
		// a non-null target.
		if (target != null && doCreateTask(target))
			createNewTask(target);
	}

	/*
	 * This method checks the task currently available on a node.
	 */
	private boolean doCreateTask(ITaskContainingDeploymentTarget target) {

		List<Task> highPriority = new ArrayList<Task>();
		List<Task> mediumPriority = new ArrayList<Task>();
		List<Task> lowPriority = new ArrayList<Task>();
		List<Task> alltasks = target.getTasks();
		for (Task task : alltasks) {
			// Priority 1 counts as high and 4 as medium; any other value, e.g. 2 or 5, falls into
			// low.
			if (task.getPriority() == 1)
				highPriority.add(task);
			else if (task.getPriority() == 4)
				mediumPriority.add(task);
			else
				lowPriority.add(task);
		}
		/*
		 * If there are already three task available for every priorities then
		 * we cant have a new task. So we prompt the error message else we create
		 * a new task.
		 */
		if (highPriority.size() == 3 && mediumPriority.size() == 3 && lowPriority.size() == 3) {
			// The error box is parented on the display's active shell rather than `_shell`;
			// returning false keeps `run` from opening the dialog.
			MessageBox mb = new MessageBox(Display.getCurrent()
					.getActiveShell(), SWT.OK | SWT.ICON_ERROR);
			mb.setText(ResourceMessages.TaskDialog_Error_TITLE);
			mb.setMessage(ResourceMessages.MSG_New_TaskDialog_Error);
			mb.open();
			return false;
		}
		return true;
	}

	/**
	 * The dialog is modal on the view's shell and receives the target to create the task on.
	 */
	private void createNewTask(ITaskContainingDeploymentTarget target) {
		NewTaskDialog dialog = new NewTaskDialog(_shell,
				ResourceMessages.CREATE_TASK_TITLE, target);
		dialog.open();
	}

	public void dispose() {
	}

	public void init(IWorkbenchWindow window) {
	}

	public void selectionChanged(IAction action, ISelection selection) {
		if (selection instanceof IStructuredSelection) {
			validateAction(action, (IStructuredSelection) selection);
		}

	}

	/**
	 * More than one selected element disables the action. A single `PObject` enables it only when
	 * it belongs to the active project and the "newTask" feature expression evaluates true. An
	 * empty or non-`PObject` selection leaves the enabled state unchanged.
	 */
	private void validateAction(IAction action, IStructuredSelection sselection) {
		Object obj = sselection.getFirstElement();
		if (sselection.size() > 1) {
			action.setEnabled(false);
		} else if (obj instanceof PObject) {
			PObject p = (PObject) obj;
			boolean isEnable = FeatureMapHandler
					.evaluateFeatureExpression("newTask");
			action.setEnabled(isInActiveProject(p) && isEnable);
		}

	}

	/**
	 * Returns false for a null object or for one the project manager reports outside the active
	 * project; the manager is fetched before the null check.
	 */
	public static boolean isInActiveProject(PBaseObject pVersion) {
		IProjectManager man = PlatformLogicPlugin.getProjectManager();
		if (pVersion == null || man.isObjectInActiveProject(pVersion) == false)
			return false;
		return true;
	}

}
