package com.dravera.pas.platform.gui.internal.view;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Runs the show-view command of the view menus (ShowViewMenuContributor,
 * ShowOtherViewMenuContributor): shows the view named by the command's parameter.
 */
public class ShowViewCommandHandler extends AbstractHandler {

	/** The parameter the view menus put the view id in. */
	public static final String VIEW_ID_PARAMETER = "com.dravera.pas.platform.show.view.menu.id.parameter"; //$NON-NLS-1$

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String viewId = event.getParameter(VIEW_ID_PARAMETER);
		IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);
		if (viewId != null && window.getActivePage() != null) {
			try {
				window.getActivePage().showView(viewId);
			} catch (PartInitException e) {
				ExceptionLogger.logException(e);
				throw new ExecutionException(e.getMessage(), e);
			}
		}
		return null;
	}
}
