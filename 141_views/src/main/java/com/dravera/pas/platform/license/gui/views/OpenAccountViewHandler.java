/*
 * Command handler that opens the account view as an editor, keyed by an AccountViewInput, for the
 * active project. If no project is active, it returns without doing anything. An editor that fails
 * to open is reported as an ExecutionException that wraps the cause.
 */
package com.dravera.pas.platform.license.gui.views;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Opens the account view of the active project (Licensing > Project Account).
 */
public class OpenAccountViewHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (project == null) {
			return null;
		}
		try {
			// getActiveWorkbenchWindowChecked throws ExecutionException when there is no active
			// window.
			HandlerUtil.getActiveWorkbenchWindowChecked(event).getActivePage().openEditor(new AccountViewInput(project), AccountView.ID);
		} catch (PartInitException e) {
			throw new ExecutionException(e.getMessage(), e);
		}
		return null;
	}
}
