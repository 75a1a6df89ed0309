/*
 * Eclipse command handler for SNTP server settings: each execution records a user-action log
 * entry, then opens the SNTP configuration dialog over the currently active shell.
 */
package com.dravera.pas.network.servers.ui.handlers;

import com.dravera.pas.network.servers.ui.dialogs.SNTPConfigurationDialog;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Display;

public class ConfigureSNTPServerHandler extends AbstractHandler {
	private static Logger logger = null;

	/**
	 * Lazily fetches the logger from the platform plugin and keeps it in the static field for
	 * reuse.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ConfigureSNTPServerHandler.class);
		}
		return logger;
	}
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// The log entry is written before the dialog is built, so the action is recorded even if
		// creating or opening the dialog fails.
		getLogger().log(UserActions.USER_ACTION, "Configuring SNTP Server");
		SNTPConfigurationDialog sntpDialog = new SNTPConfigurationDialog(Display.getDefault().getActiveShell());
		sntpDialog.open();
		return null;

	}
}
