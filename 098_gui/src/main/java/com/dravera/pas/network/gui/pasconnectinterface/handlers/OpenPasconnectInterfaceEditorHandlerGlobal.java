/*
 * Opens the PASconnect Interface editor for the project manager's active project when the global
 * menu entry runs, whatever is selected. The action is logged, and the editor is opened only while
 * the workbench is running.
 */
package com.dravera.pas.network.gui.pasconnectinterface.handlers;

import com.dravera.pas.network.gui.pasconnectinterface.utils.PasconnectInterfaceUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PlatformUI;

/**
 * Handler for the "Open PASconnect Interface editor" global menu entry.
 * 
 */
public class OpenPasconnectInterfaceEditorHandlerGlobal extends AbstractHandler
{

	private static Logger logger = null;

	public static Logger getLogger()
	{
		if (logger == null)
		{
			// Uses the context-menu handler's class for the logger, so entries from both handlers
			// appear under that class name.
			logger = PlatformCorePlugin.getLogger(OpenPasconnectInterfaceEditorHandler.class);
		}
		return logger;
	}

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException
	{
		// Logged before the workbench check, so the entry is written even when no editor is
		// opened.
		getLogger().log(UserActions.USER_ACTION, "Opening PASconnect Interface editor"); //$NON-NLS-1$
		if (PlatformUI.isWorkbenchRunning())
		{
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			PasconnectInterfaceUtils.doOpenEditor(pasProject);
		}
		return null;
	}

}
