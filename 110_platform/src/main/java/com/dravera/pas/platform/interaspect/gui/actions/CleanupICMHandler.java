/*
 * Command handler that runs the ICM containment cleanup on the active project, and does nothing
 * when no project is active.
 */
package com.dravera.pas.platform.interaspect.gui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.base.handlers.PropertyListenerHandler;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.services.util.ICMCleanupUtilities;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class CleanupICMHandler extends PropertyListenerHandler {

	/**
	 * For logging
	 */
	private static Logger logger = null;

	/**
	 * Creates the logger on the first call and returns that cached instance on later calls.
	 */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(CleanupICMHandler.class);
		return logger;
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		if (PlatformUIPlugin.getProjectManager().getActivePasProject() != null) {
			ICMCleanupUtilities.cleanupICMContainmentIssues(PlatformUIPlugin
					.getProjectManager().getActivePasProject());			
		}
		return null;
	}
	
	/**
	 * Always reports enabled, so the command stays available even when no project is active, and
	 * execute then does nothing.
	 */
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
