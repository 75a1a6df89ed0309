package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;

/**
 * Makes the project selected in the project view the active project (opening it if closed).
 */
public class ActivateProjectHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IPasProject selected = getSelectedProject();
		if (selected == null || selected.isActive()) {
			return null;
		}
		if (!HandlerUtils.isOkToDeactivateCurrentActiveProject()) {
			return null;
		}
		PlatformCorePlugin.getLogger(ActivateProjectHandler.class).log(UserActions.USER_ACTION,
				"Activating project " + selected.getName()); //$NON-NLS-1$
		activateProjectAction(PlatformLogicPlugin.getProjectManager().getActivePasProject(), selected);
		return null;
	}

	/**
	 * Activates a project in place of the one active before, then shows it selected in the project
	 * view. The view work runs on the UI thread, so this may be called from a progress runnable.
	 * 
	 * @param lastActiveProject
	 *            the project active until now, or null
	 * @param project
	 *            the project to activate
	 */
	public static void activateProjectAction(final IPasProject lastActiveProject, final IPasProject project) {
		try {
			PlatformLogicPlugin.getProjectManager().activateProject(project);
		} catch (PASException e) {
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(ActivateProjectHandler.class).error("Cannot activate project " + project.getName(), e); //$NON-NLS-1$
			return;
		}
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				PlatformLogicPlugin.getProjectManager().updateTitleBarPlusUserStatusBar(project);
				// the property listeners (the Report action) follow the active project
				PlatformLogicPlugin.getProjectManager().propertyChanged(project);
				if (ProjectViewManager.getCommonViewer() != null) {
					if (lastActiveProject != null && lastActiveProject != project) {
						ProjectViewManager.getCommonViewer().refresh(lastActiveProject);
					}
					ProjectViewManager.getCommonViewer().refresh();
					ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(project), true);
				}
				MenuItemUtil.refreshWorkBenchMenusAndToolBar();
			}
		});
	}

	static IPasProject getSelectedProject() {
		if (ProjectViewManager.getCommonViewer() == null) {
			return null;
		}
		ISelection selection = ProjectViewManager.getCommonViewer().getSelection();
		if (selection instanceof IStructuredSelection && ((IStructuredSelection) selection).getFirstElement() instanceof IPasProject) {
			return (IPasProject) ((IStructuredSelection) selection).getFirstElement();
		}
		return null;
	}
}
