/*
 * Handles the About command. It logs a user action through a lazily created logger and then opens
 * the about dialog on the current display's active shell.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.dialogs.AboutDialog;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Display;

public class AboutPASHandler extends AbstractHandler {

	static private Logger logger = null;
	
	/**
	 * Lazy initialises and returns the logger
	 */
	public static Logger getLogger() {
		// The logger is created on the first call and reused after that.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(AboutPASHandler.class);
		}
		return logger;
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		getLogger().log(UserActions.USER_ACTION,"User clicked About PAS4000 under help menu");
		// This relies on being called on the UI thread, where Display.getCurrent returns a
		// display.
		AboutDialog dialog = new AboutDialog(Display.getCurrent().getActiveShell());
		dialog.open();
		// Returning null means the command gives no result value.
		return null;
	}
	
}
