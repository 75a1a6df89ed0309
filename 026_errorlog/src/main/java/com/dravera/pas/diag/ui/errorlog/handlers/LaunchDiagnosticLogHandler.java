/*
 * Command handler that, when the command runs, writes a user-action log entry and then opens the
 * diagnostic log through ShowErrorLogActionDelegate. It reports itself as always enabled and
 * handled, and it keeps no handler listeners, so it never announces enablement changes.
 */
package com.dravera.pas.diag.ui.errorlog.handlers;

import com.dravera.pas.diag.ui.errorlog.ShowErrorLogActionDelegate;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;

public class LaunchDiagnosticLogHandler implements IHandler {

	private static Logger logger = null;
	
	/**
	 * Asks the platform core plugin for the logger on first use and reuses it afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(LaunchDiagnosticLogHandler.class);
		}
		return logger;
	}
	@Override
	public void addHandlerListener(IHandlerListener handlerListener) {}
	@Override
	public void dispose() {
		
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		getLogger().log(UserActions.USER_ACTION, "Opening the diagnostic log");
		ShowErrorLogActionDelegate showErrorLogDelegate = new ShowErrorLogActionDelegate();
		// A new delegate is created for each execution and run with no action argument.
		showErrorLogDelegate.run(null);
		return new Boolean(false);
	}
	@Override
	public boolean isEnabled() {
		return true;
	}
	@Override
	public boolean isHandled() {
		return true;
	}
	@Override
	public void removeHandlerListener(IHandlerListener handlerListener) {}

}
