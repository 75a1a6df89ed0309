/*
 * Command handler that shows the project sizes view for the project the command was run on. It
 * first saves all dirty editors, logs the user action, then takes the project from the event's
 * evaluation context and passes it to the view, which is then updated.
 */
package com.dravera.pas.platform.gui.projectsizes.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.projectsizes.views.ProjectSizesView;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class ProjectSizesHandler extends AbstractHandler {

	private static Logger logger;

	public Object execute(ExecutionEvent event) throws ExecutionException {

		// When saving the dirty editors does not succeed, nothing is logged or shown.
		if (!EditorLinkUtil.saveAllDirtyEditors()) {
			return null;
		}

		final String message = "Showing the Project Information view"; //$NON-NLS-1$
		getLogger().log(UserActions.USER_ACTION, message);

		IPasProject pasProject = retrievePasProject(event);
		if (pasProject == null) {
			// With no project found, only an error is logged and the view is not opened.
			getLogger().error("Unable to retrieve PAS project from the event");
		} else {
			showProjectSizesView(pasProject);
		}

		return null;
	}

	/**
	 * The logger is created on first use and kept in the static field for later calls.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProjectSizesHandler.class);
		}
		return logger;
	}

	@SuppressWarnings("unchecked")
	private IPasProject retrievePasProject(ExecutionEvent event) {
		IPasProject pasProject = null;

		if (event != null) {
			Object applicationContext = event.getApplicationContext();
			if (applicationContext instanceof IEvaluationContext) {
				IEvaluationContext evaulationContext = (IEvaluationContext) applicationContext;
				if (evaulationContext != null) {
					Object variable = evaulationContext.getDefaultVariable();
					if (variable instanceof List<?>) {
						List<Object> list = (List<Object>) variable;
						if (!list.isEmpty()) {
							Object object = list.get(0);
							if (object instanceof IPasProject) {
								pasProject = (IPasProject) object;
							}
						}
					}
				}
			}
		}

		return pasProject;
	}

	private void showProjectSizesView(IPasProject pasProject) throws ExecutionException {
		try {
			final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			// showView opens the view if it is closed and brings it forward if open.
			IViewPart viewPart = window.getActivePage().showView("com.dravera.pas.platform.gui.projectsizes.projectSizesView"); //$NON-NLS-1$
			if (viewPart instanceof ProjectSizesView) {
				ProjectSizesView projectSizesView = (ProjectSizesView) viewPart;
				projectSizesView.setPasProject(pasProject);
				projectSizesView.update();
			}
		} catch (PartInitException e) {
			// The failure is logged here and then rethrown as an ExecutionException for the
			// command framework.
			ExceptionLogger.logException((Exception) e);
			throw new ExecutionException(e.getLocalizedMessage(), e);
		}
	}
}
