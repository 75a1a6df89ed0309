/*
 * Command handler that opens the Diagnostic List: each execution logs a user action, then builds a
 * new ShowDiagnosticListActionDelegate and runs it. The handler is always enabled and handled, and
 * it ignores listener registration and disposal.
 */
package com.dravera.pas.diag.ui.diagnosticlist.handlers;

import com.dravera.pas.diag.ui.diagnosticlist.ShowDiagnosticListActionDelegate;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;

/**
 * Handler to show the Diagnostic List View.
 */
public class LaunchDiagnosticListHandler implements IHandler {

	private static Logger logger = null;

	/**
	 * Lazy instantiation of my logger.
	 * 
	 * @return my logger
	 */
	public static Logger getLogger() {
		// The first call fetches the logger from the platform core plugin, and later calls reuse
		// the cached instance.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(LaunchDiagnosticListHandler.class);
		}
		return logger;
	}

	@Override
	public void addHandlerListener(IHandlerListener handlerListener) {}

	@Override
	public void dispose() {}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Logged at the USER_ACTION level so that opening the list shows up among recorded user
		// actions.
		getLogger().log(UserActions.USER_ACTION, "Opening the Diagnostic list");
		ShowDiagnosticListActionDelegate showDiagListDelegate = new ShowDiagnosticListActionDelegate();
		// A fresh delegate is made on every execution, and its run method gets no action object.
		showDiagListDelegate.run(null);
		// The command result is always TRUE, returned as an Object.
		return new Boolean(true);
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
