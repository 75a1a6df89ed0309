/*
 * Command handler that refreshes the project sizes view if it is open. It saves all dirty editors
 * first and logs the user action before calling update on the view.
 */
package com.dravera.pas.platform.gui.projectsizes.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.projectsizes.views.ProjectSizesView;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class ProjectSizesViewRefreshHandler extends AbstractHandler {

	private static Logger logger;

	public Object execute(ExecutionEvent event) throws ExecutionException {

		// When saving does not succeed the refresh is skipped.
		if (!EditorLinkUtil.saveAllDirtyEditors()) {
			return null;
		}
		getLogger().log(UserActions.USER_ACTION, "Refreshing the Project Information view");

		// get the view part, which is required to refresh the table
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// findView does not open the view; when it is not open the result is null and nothing is
		// refreshed.
		IViewPart viewPart = window.getActivePage().findView("com.dravera.pas.platform.gui.projectsizes.projectSizesView"); //$NON-NLS-1$
		if (viewPart instanceof ProjectSizesView) {
			ProjectSizesView projectSizesView = (ProjectSizesView) viewPart;
			projectSizesView.update();
		}

		return null;
	}

	/**
	 * The logger is created on first use and then kept.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProjectSizesViewRefreshHandler.class);
		}
		return logger;
	}
}
