/*
 * Closes the project selected in the project view, or one a caller passes to closeProject. An
 * active project first goes through the shared save check, and a refusal stops the close; then the
 * editors close, the project manager closes the project, and the view and menus are refreshed.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Closes the project selected in the project view; the project stays in the view, closed.
 */
public class CloseProjectHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IPasProject project = ActivateProjectHandler.getSelectedProject();
		// An unselected project, or one whose Eclipse project is already closed, leaves nothing to
		// do.
		if (project == null || !project.isEclipseProjectOpen()) {
			return null;
		}
		// The save check runs only for the active project; false means something stays unsaved, so
		// the close is dropped.
		if (project.isActive() && !HandlerUtils.isOkToDeactivateCurrentActiveProject()) {
			return null;
		}
		closeProject(project, PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		return null;
	}

	/**
	 * Closes a project: its editors are closed (without saving), it stops being the active project,
	 * and the project view and menus are refreshed.
	 */
	public static void closeProject(IPasProject project, Shell shell) {
		PlatformCorePlugin.getLogger(CloseProjectHandler.class).log(UserActions.USER_ACTION,
				"Closing project " + project.getName()); //$NON-NLS-1$
		// With no workbench or active window, no editor is touched and the close still goes on.
		if (PlatformUI.isWorkbenchRunning() && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			if (page != null && project.isActive()) {
				IEditorReference[] editors = page.getEditorReferences();
				// Every editor of the page closes, not only this project's, and false drops
				// unsaved changes.
				page.closeEditors(editors, false);
			}
		}
		PlatformLogicPlugin.getProjectManager().closeProject(project);
		// The view may not be open, so there may be no tree to refresh.
		if (ProjectViewManager.getCommonViewer() != null) {
			ProjectViewManager.getCommonViewer().refresh();
		}
		MenuItemUtil.refreshWorkBenchMenusAndToolBar();
	}
}
