package com.dravera.pas.platform.interaspect.gui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.base.handlers.PropertyListenerHandler;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class SyncAllHandler extends PropertyListenerHandler {

	private static Logger logger = null;

	/**
	 * Returns logger for this class. Init if necessary
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(SyncAllHandler.class);
		}
		return logger;
	}

	/**
	 * Called when used clicked on the corresponding menu-item
	 * 
	 * @param event
	 * @return null
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		SyncAll syncAllAction = new SyncAll();
		// A fresh SyncAll is created per invocation and run with a null action argument.
		syncAllAction.run(null);
		return null;
	}

	/**
	 * Is the menu-item enabled?
	 */
	public boolean isEnabled() {
		// Disabled unless the tester returns true; any exception from the test is logged and
		// treated as disabled.
		SyncAllTester syncAllTester = new SyncAllTester();
		boolean syncAllTestResult = false;

		try {
			// All arguments are null; the tester reads only the workbench state.
			syncAllTestResult = syncAllTester.test(null, null, null, null);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}

		return syncAllTestResult;
	}

	/**
	 * Disposes the SyncAllHandler object.
	 */
	@Override
	public void dispose() {
		super.dispose();
	}

}
